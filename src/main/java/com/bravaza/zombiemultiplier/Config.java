package com.bravaza.zombiemultiplier;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

// This class handles all the configuration settings for the mod.
@Mod.EventBusSubscriber(modid = ZombieMultiplierMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    // This is for commands: /zombiemultiplier set percentage <value> and /zombiemultiplier get percentage
    public static final ForgeConfigSpec.ConfigValue<Integer> MULTIPLICATION_PERCENTAGE;

    // This is for commands: /zombiemultiplier set count <value> and /zombiemultiplier get count
    public static final ForgeConfigSpec.ConfigValue<Integer> ZOMBIE_COUNT_TO_SPAWN;

    // This is for commands: /zombiemultiplier set canmultiplyspawned <true|false> and /zombiemultiplier get canmultiplyspawned
    public static final ForgeConfigSpec.ConfigValue<Boolean> CAN_SPAWNED_ZOMBIES_MULTIPLY;

    // This is for commands: /zombiemultiplier set naturalonly <true|false> and /zombiemultiplier get naturalonly
    public static final ForgeConfigSpec.ConfigValue<Boolean> ONLY_NATURAL_ZOMBIES_MULTIPLY;


    static {
        // Every key defined until the matching pop lands in this one section of the config file.
        BUILDER.push("Zombie Multiplier Settings");

        // Forge enforces the 0-100 range on load; the death handler compares it against a roll of
        // 0-99, so 0 never multiplies and 100 always does.
        MULTIPLICATION_PERCENTAGE = BUILDER
                .comment("The percentage chance (0-100) that a zombie will multiply on death.")
                .defineInRange("multiplicationPercentage", 10, 0, 100);

        // Bounded to 1-64, matching the range the set count command accepts, so the spawn loop
        // runs at least once per successful roll.
        ZOMBIE_COUNT_TO_SPAWN = BUILDER
                .comment("The number of zombies to spawn when multiplication occurs.")
                .defineInRange("zombieCountToSpawn", 2, 1, 64);

        CAN_SPAWNED_ZOMBIES_MULTIPLY = BUILDER
                .comment("Whether zombies spawned by this mod can also multiply.")
                .define("canSpawnedZombiesMultiply", false);

        // When true, this check runs before canSpawnedZombiesMultiply, so spawned zombies are
        // skipped whatever that flag says.
        ONLY_NATURAL_ZOMBIES_MULTIPLY = BUILDER
                .comment("If true, only naturally spawned zombies will multiply. Overrides canSpawnedZombiesMultiply.")
                .define("onlyNaturalZombiesMultiply", true);

        BUILDER.pop();
    }

    /**
     * Built after the static block so the spec contains every value defined above; it must exist
     * before the mod constructor registers it.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();
}
