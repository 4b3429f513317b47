// Stand-in for Minecraft's Zombie.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Zombie extends LivingEntity {

	public MobSpawnType spawnType;

	public Zombie(Level level) {
		super(level);
	}

	public void m_6518_(ServerLevelAccessor level, float difficulty, MobSpawnType spawnType, Object groupData, CompoundTag tag) {
		// Only records spawnType; Minecraft's finalizeSpawn also equips the zombie.
		this.spawnType = spawnType;
	}
}
