/*
 * Checks the EnergyItem defaults through a plain item. RF taken in is converted to EU and capped
 * by the per-tick receive limit, and IC2's ElectricItem manager sees the item's EU. Pack allows
 * extraction and takes its tier from its meta, so with meta 3 in an armour slot it can pay for the
 * drill's use.
 */
package ml.luxinfine.helper.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

import ic2.api.item.ElectricItem;
import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine.helper.utils.objects.EnergyType;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** An energy item keeps its EU in NBT, takes RF at RFFromEU, and IC2's manager charges a tool from armour of a high enough tier. */
@RunWith(LaunchRunner.class)
public class EnergyItemTest {
	public static class Drill extends Item implements EnergyItem {
		@Override
		public double getMaxEnergy(ItemStack stack) {
			return 1000;
		}

		@Override
		public double getMaxReceivePerTick(ItemStack stack) {
			return 100;
		}
	}

	/** Its tier is its meta. */
	public static class Pack extends Drill {
		@Override
		public boolean canExtractEnergy(ItemStack stack, EnergyType type) {
			return true;
		}

		@Override
		public int getTier(ItemStack stack) {
			return stack.getItemDamage();
		}
	}

	@Test
	public void toolTakesRfAndIsChargedFromArmour() {
		EntityPlayerMP player = TestServer.login("Miner");
		Drill drill = new Drill();
		ItemStack tool = new ItemStack(drill), pack = new ItemStack(new Pack(), 1, 3);
		// The cap of 100 EU per tick at 4 RF per EU accepts 400 of the 1000 RF offered.
		assertEquals(400, drill.receiveEnergy(tool, 1000, false));
		assertEquals(100, drill.getEnergy(tool), 0);
		drill.setEnergy(pack, 1000);
		// Slot 0 of setCurrentItemOrArmor is the held item, and slots 1 to 4 are armour.
		player.setCurrentItemOrArmor(3, pack);

		// The drill holds only 100 EU, so covering 300 needs the manager to draw from the pack
		// worn as armour, which ends up empty.
		assertTrue(ElectricItem.manager.use(tool, 300, player));
		assertEquals(800, ElectricItem.manager.getCharge(tool), 0);
		assertEquals(0, drill.getEnergy(pack), 0);
	}
}
