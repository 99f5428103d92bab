// Stand-in for Minecraft 1.16.5's ActionResult: the result of using an item.
package net.minecraft.util;

public class ActionResult<T> {
	private final T result;

	public ActionResult(T result) {
		this.result = result;
	}

	public T func_188398_b() {
		return result;
	}
}
