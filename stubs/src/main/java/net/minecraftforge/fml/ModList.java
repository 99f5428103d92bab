// Stand-in for Forge 36's ModList: finds each mod folder on the class path by its META-INF/mods.toml, and scans it.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;

public class ModList {
	private static final Pattern MOD_ID = Pattern.compile("\\[\\[mods]][^\\[]*?modId\\s*=\\s*\"([^\"]+)\"");
	private static ModList instance;
	private final List<ModFileInfo> modFiles = new ArrayList<>();

	private ModList() throws IOException, URISyntaxException {
		Enumeration<URL> tomls = ModList.class.getClassLoader().getResources("META-INF/mods.toml");
		while (tomls.hasMoreElements()) {
			URL toml = tomls.nextElement();
			String text;
			try (InputStream in = toml.openStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
				text = scanner.useDelimiter("\\A").next();
			}
			Matcher modId = MOD_ID.matcher(text);
			// Only the first mod entry of each file is read, where Forge registers every mod a
			// file declares.
			if (!modId.find())
				throw new IllegalStateException(toml + " declares no modId");
			modFiles.add(new ModFileInfo(modId.group(1), new ModFile(Paths.get(toml.toURI()).getParent().getParent())));
		}
	}

	public static ModList get() {
		if (instance == null)
			try {
				instance = new ModList();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			} catch (URISyntaxException e) {
				throw new IllegalStateException(e);
			}
		return instance;
	}

	public List<ModFileInfo> getModFiles() {
		return modFiles;
	}

	public ModFileInfo getModFileById(String modId) {
		for (ModFileInfo file : modFiles)
			if (file.modId.equals(modId))
				return file;
		return null;
	}
}
