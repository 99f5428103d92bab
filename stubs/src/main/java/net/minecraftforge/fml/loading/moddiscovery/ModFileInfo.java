// Stand-in for Forge 36's ModFileInfo: a mod file and the mod id its mods.toml declares.
package net.minecraftforge.fml.loading.moddiscovery;

public class ModFileInfo {
	public final String modId;
	private final ModFile file;

	public ModFileInfo(String modId, ModFile file) {
		this.modId = modId;
		this.file = file;
	}

	public ModFile getFile() {
		return file;
	}
}
