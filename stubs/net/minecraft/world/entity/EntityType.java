// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

public interface EntityType<T> {

	EntityType<Zombie> f_20501_ = Zombie::new;

	T m_20615_(Level level);
}
