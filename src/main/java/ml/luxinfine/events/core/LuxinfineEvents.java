package ml.luxinfine.events.core;

import cpw.mods.fml.common.Mod;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Mod(
    modid = "events",
    name = "Luxinfine Events",
    acceptableRemoteVersions = "*"
)
@Environment(value = TargetSide.SERVER)
public class LuxinfineEvents
{

}
