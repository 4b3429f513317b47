// Stand-in for Minecraft's Entity and LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

import java.util.*;

public class LivingEntity {

	private final Level level;
	private final RandomSource random = new RandomSource();
	private final CompoundTag persistentData = new CompoundTag();
	private double x, y, z;

	public LivingEntity(Level level) {
		this.level = level;
	}

	public Level m_9236_() {
		return level;
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public RandomSource m_217043_() {
		return random;
	}

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public BlockPos m_20183_() {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public static class CompoundTag extends HashMap<String, Object> {

		public boolean m_128441_(String key) {
			return containsKey(key);
		}

		public void m_128379_(String key, boolean value) {
			// Stores a Boolean, where Minecraft stores a byte tag.
			put(key, value);
		}
	}

	public static class RandomSource extends Random {

		public int m_188503_(int bound) {
			return nextInt(bound);
		}

		public double m_188500_() {
			return nextDouble();
		}
	}

	public record BlockPos(int x, int y, int z) {
	}
}
