// Stand-in for Minecraft 1.16.5's CompoundNBT: named strings and doubles, printed as SNBT.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

public class CompoundNBT {
	private final Map<String, Object> tags = new LinkedHashMap<>();

	public void func_74780_a(String key, double value) {
		tags.put(key, value);
	}

	public double func_74769_h(String key) {
		Object value = tags.get(key);
		return value instanceof Double ? (Double) value : 0.0;
	}

	public void func_74778_a(String key, String value) {
		tags.put(key, value);
	}

	public String func_74779_i(String key) {
		Object value = tags.get(key);
		return value instanceof String ? (String) value : "";
	}

	@Override
	public String toString() {
		StringJoiner snbt = new StringJoiner(",", "{", "}");
		// Nothing is escaped here, unlike Minecraft's SNBT output, so a quote inside a string is
		// written as is.
		tags.forEach((key, value) -> snbt.add(key + ":" + (value instanceof String ? "\"" + value + "\"" : value + "d")));
		return snbt.toString();
	}
}
