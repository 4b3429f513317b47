// Stand-in for Minecraft's Component and the loaded mods' English language table.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.*;
import java.util.*;

public interface Component {

	Map<String, String> LANGUAGE = new HashMap<>();

	String getString();

	static Component m_237110_(String key, Object... args) {
		String text = String.format(LANGUAGE.getOrDefault(key, key), args);
		return () -> text;
	}

	static void loadLanguage(String modId) {
		LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(Component.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")), Map.class));
	}
}
