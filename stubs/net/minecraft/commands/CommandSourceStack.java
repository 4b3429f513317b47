// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

import java.util.function.*;

public record CommandSourceStack(int permissionLevel, Consumer<String> feedback) {

	public boolean m_6761_(int level) {
		return permissionLevel >= level;
	}

	public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
		// broadcastToOps is ignored, and feedback reaches only this source.
		feedback.accept(message.get().getString());
	}
}
