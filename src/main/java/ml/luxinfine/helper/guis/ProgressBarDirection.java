/*
 * Client-only bar directions whose ordinals 0–7 match the integer direction codes that
 * drawProgressBar switches on.
 */
package ml.luxinfine.helper.guis;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.CLIENT)
public enum ProgressBarDirection
{
	LEFT_TO_RIGHT,
	UP_TO_DOWN,
	RIGHT_TO_LEFT,
	DOWN_TO_UP,
	RIGHT_TO_LEFT_INVERSE,
	DOWN_TO_UP_INVERSE,
	LEFT_TO_RIGHT_INVERSE,
	UP_TO_DOWN_INVERSE;
}
