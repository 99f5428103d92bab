// Stand-in for Minecraft 1.16.5's TextFieldWidget: keeps its text, cursor, max length, hint and focus.
package net.minecraft.client.gui.widget;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextComponent;

public class TextFieldWidget extends Widget {
	private String text = "";
	private int maxStringLength = 32;
	private int cursorPosition;
	private String suggestion;

	public TextFieldWidget(FontRenderer font, int x, int y, int width, int height, ITextComponent title) {
		super(x, y, width, height, title);
	}

	public String func_146179_b() {
		return text;
	}

	public void func_146191_b(String textToWrite) {
		// Unlike Minecraft's, this replaces no selection, filters no characters and tells no
		// responder.
		String written = textToWrite.substring(0, Math.min(textToWrite.length(), Math.max(0, maxStringLength - text.length())));
		text = new StringBuilder(text).insert(cursorPosition, written).toString();
		cursorPosition += written.length();
	}

	public void func_146190_e(int position) {
		cursorPosition = Math.max(0, Math.min(text.length(), position));
	}

	public void func_146203_f(int length) {
		maxStringLength = length;
		if (text.length() > length)
			text = text.substring(0, length);
	}

	public void func_195612_c(String suggestion) {
		this.suggestion = suggestion;
	}

	/** The hint shown after the text, or null. */
	public String suggestion() {
		return suggestion;
	}

	/** Blinks the cursor in the game; nothing is painted here. */
	public void func_146178_a() {
	}

	public void func_146195_b(boolean focused) {
		this.field_230686_c_ = focused;
	}

	@Override
	public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
		// Only Backspace is handled; Minecraft's also handles cursor keys, Delete and copy, cut
		// and paste.
		if (!func_230999_j_() || keyCode != 259)
			return false;
		if (cursorPosition > 0) {
			text = text.substring(0, cursorPosition - 1) + text.substring(cursorPosition);
			func_146190_e(cursorPosition - 1);
		}
		return true;
	}

	@Override
	public boolean func_231042_a_(char codePoint, int modifiers) {
		if (!func_230999_j_())
			return false;
		func_146191_b(Character.toString(codePoint));
		return true;
	}
}
