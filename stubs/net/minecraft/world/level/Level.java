// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import net.minecraft.world.entity.LivingEntity;

import java.util.*;

public class Level {

	public final boolean f_46443_;
	public final List<LivingEntity> entities = new ArrayList<>();

	public Level(boolean clientSide) {
		f_46443_ = clientSide;
	}

	public float m_6436_(LivingEntity.BlockPos pos) {
		// Fixed 2.0 everywhere, unlike Minecraft's per-position difficulty.
		return 2.0F;
	}

	public boolean m_7967_(LivingEntity entity) {
		return entities.add(entity);
	}

	public static class ServerLevel extends Level implements ServerLevelAccessor {

		public ServerLevel() {
			super(false);
		}
	}
}
