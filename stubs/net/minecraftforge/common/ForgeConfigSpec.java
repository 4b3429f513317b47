// Stand-in for Forge's ForgeConfigSpec; night-config keeps and corrects the TOML file, without comments.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.*;

public class ForgeConfigSpec {

	final ConfigSpec spec = new ConfigSpec();
	CommentedFileConfig config;

	public void load(Path file) {
		file.getParent().toFile().mkdirs();
		config = CommentedFileConfig.builder(file).sync().build();
		config.load();
		spec.correct(config);
		config.save();
	}

	public void save() {
		config.save();
	}

	public static class Builder extends ForgeConfigSpec {

		private String section = "";

		public Builder push(String name) {
			section += name + ".";
			return this;
		}

		public Builder pop() {
			section = section.replaceFirst("[^.]*\\.$", "");
			return this;
		}

		public Builder comment(String comment) {
			// The comment is dropped here, while Forge writes comments into the TOML file.
			return this;
		}

		public <T> ConfigValue<T> define(String name, T defaultValue) {
			spec.define(section + name, defaultValue);
			return new ConfigValue<>(section + name);
		}

		public ConfigValue<Integer> defineInRange(String name, int defaultValue, int min, int max) {
			spec.defineInRange(section + name, defaultValue, min, max);
			return new ConfigValue<>(section + name);
		}

		public ForgeConfigSpec build() {
			return this;
		}
	}

	public class ConfigValue<T> {

		private final String path;

		ConfigValue(String path) {
			this.path = path;
		}

		public T get() {
			return config.get(path);
		}

		public void set(T value) {
			config.set(path, value);
		}
	}
}
