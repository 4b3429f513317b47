// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import java.util.*;
import java.util.function.*;

public class CommandDispatcher<S> {

	private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

	public void register(ArgumentBuilder<S> command) {
		root.then(command);
	}

	public int execute(String input, S source) {
		CommandContext<S> context = new CommandContext<>(source);
		ArgumentBuilder<S> node = root;
		// Input is split on spaces only, so quoted arguments are not supported as they are in
		// Brigadier.
		for (String word : input.trim().split(" +")) {
			node = node == null ? null : node.child(word, context);
		}
		if (node == null || node.command == null) {
			// Throws IllegalArgumentException here, where Brigadier throws CommandSyntaxException.
			throw new IllegalArgumentException("Unknown or incomplete command: " + input);
		}
		return node.command.applyAsInt(context);
	}

	public static class CommandContext<S> extends HashMap<String, Object> {

		private final S source;

		CommandContext(S source) {
			this.source = source;
		}

		public S getSource() {
			return source;
		}
	}

	public static class ArgumentBuilder<S> {

		private final String name;
		private final Function<String, ?> parser;
		private final List<ArgumentBuilder<S>> children = new ArrayList<>();
		private Predicate<S> requirement = source -> true;
		private ToIntFunction<CommandContext<S>> command;

		public ArgumentBuilder(String name, Function<String, ?> parser) {
			this.name = name;
			this.parser = parser;
		}

		public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
			children.add(child);
			return this;
		}

		public ArgumentBuilder<S> requires(Predicate<S> requirement) {
			this.requirement = requirement;
			return this;
		}

		public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
			this.command = command;
			return this;
		}

		ArgumentBuilder<S> child(String word, CommandContext<S> context) {
			for (ArgumentBuilder<S> child : children) {
				Object value;
				if (child.requirement.test(context.source) && (value = child.parser.apply(word)) != null) {
					context.put(child.name, value);
					return child;
				}
			}
			return null;
		}
	}
}
