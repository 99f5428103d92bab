// Stand-in for Minecraft 1.16.5's FocusableGui: hands keys and characters to the focused child.
package net.minecraft.client.gui;

public abstract class FocusableGui extends AbstractGui implements IGuiEventListener {
	private IGuiEventListener focused;

	public IGuiEventListener func_241217_q_() {
		return focused;
	}

	public void func_231035_a_(IGuiEventListener listener) {
		focused = listener;
	}

	@Override
	public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
		return focused != null && focused.func_231046_a_(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean func_231042_a_(char codePoint, int modifiers) {
		return focused != null && focused.func_231042_a_(codePoint, modifiers);
	}
}
