/*
 * Builds a client-side GUI on a fresh Minecraft instance and checks what one draw pass emits,
 * using the font renderer's list of drawn strings and the Tessellator's list of vertices.
 * MachineGui adds its three elements in initGui, which runs when the screen is displayed. Oil
 * serves as its own still icon, so the tank draw has UV bounds without a texture atlas. The side
 * is chosen through the mcsplitter.side property before any client object is made, and it is
 * cleared in finally so it does not carry over into other tests.
 */
package ml.luxinfine.helper.guis;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine.helper.containers.ContainerBase;
import ml.luxinfine.helper.containers.Tank;
import ml.luxinfine.helper.guis.elements.GuiFluidTank;
import ml.luxinfine.helper.guis.elements.GuiLabel;
import ml.luxinfine.helper.guis.elements.GuiProgressBar;
import ml.luxinfine.helper.guis.elements.GuiText;
import ml.luxinfine.helper.utils.GuiUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

/** A machine GUI on the client draws its background, a label (with its tooltip when hovered), a half-full progress bar and a quarter-full tank. */
@RunWith(LaunchRunner.class)
public class GuiBaseTest {
	public static class MachineGui extends GuiBase<TileEntity> {
		/**
		 * Kept as a field so that the test can fill it after construction; 1000 of its 4000 is the
		 * quarter the tank shows.
		 */
		final Tank tank = new Tank("Tank", 4000);

		MachineGui() {
			super(new ContainerBase<TileEntity>(new TileEntity()) {});
		}

		@Override
		public ResourceLocation getTexture() {
			return GuiUtils.ICONS;
		}

		@Override
		public void initGui() {
			super.initGui();
			// The label's position is relative to the GUI's corner; the hover handler adds one
			// tooltip line while the mouse is over it.
			addElement(new GuiLabel(10, 20).setText(GuiText.of("Press", 0x404040))).onHoverTipsEvent(tips -> tips.add("Presses things"));
			// The progress supplier is fixed at 0.5, so of the bar's 20 width only 10 is drawn.
			addElement(new GuiProgressBar(50, 30, 0, 166, 20, 10, GuiUtils.ICONS, () -> 0.5));
			addElement(new GuiFluidTank(80, 10, 16, 40, tank));
		}
	}

	public static class Oil extends Fluid implements IIcon {
		public Oil() {
			super("oil");
		}

		@Override
		public IIcon getStillIcon() {
			return this;
		}

		/**
		 * The icon spans the whole texture, 0 to 1 on both axes.
		 */
		public float getMinU() {
			return 0;
		}

		public float getMaxU() {
			return 1;
		}

		public float getMinV() {
			return 0;
		}

		public float getMaxV() {
			return 1;
		}
	}

	@Test
	public void guiDrawsItsElements() {
		EntityPlayerMP player = TestServer.login("Viewer");
		System.setProperty("mcsplitter.side", "client");
		try {
			Minecraft mc = new Minecraft();
			mc.thePlayer = new EntityClientPlayerMP(player.worldObj, player.getGameProfile());
			Oil oil = new Oil();
			// Registered before a stack of it is made, so the fluid has an id in the registry.
			FluidRegistry.registerFluid(oil);
			MachineGui gui = new MachineGui();
			gui.tank.fill(new FluidStack(oil, 1000), true);
			mc.displayGuiScreen(gui);
			// The 176×166 GUI is centred on a screen taken as half the display size; for example,
			// an 854-wide display gives left = (427 - 176) / 2 = 125.
			int left = (mc.displayWidth / 2 - 176) / 2, top = (mc.displayHeight / 2 - 166) / 2;
			// The mouse lies at 12,22 inside the GUI, which is within the label placed at 10,20,
			// so its tooltip is drawn as well.
			gui.drawScreen(left + 12, top + 22, 0);

			// The label's text is drawn first and the hover tip after it.
			assertEquals("[Press, Presses things]", mc.fontRenderer.drawnStrings.toString());
			List<double[]> drawn = Tessellator.instance.drawnVertices;
			// The second vertex lies at the GUI's right edge, left + 176, so the background quad
			// comes first and at full width.
			assertEquals(left + 176, drawn.get(1)[0], 0);
			assertEquals(10, drawn.get(5)[0] - drawn.get(4)[0], 0);
			assertEquals(30, drawn.get(10)[1], 0);
			assertEquals(40, drawn.get(9)[1], 0);
		} finally {
			System.clearProperty("mcsplitter.side");
		}
	}
}
