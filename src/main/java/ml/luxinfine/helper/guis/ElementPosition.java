/*
 * Three horizontal placement values, left, center and right, for client-side GUIs.
 */
package ml.luxinfine.helper.guis;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.CLIENT)
public enum ElementPosition
{
	LEFT,
	CENTER,
	RIGHT;
}
