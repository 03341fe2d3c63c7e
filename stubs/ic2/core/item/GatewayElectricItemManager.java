// Stand-in for IC2: hands each electric item call to the manager of the special electric item in the stack; other stacks hold no charge here.
package ic2.core.item;

import ic2.api.item.IElectricItemManager;
import ic2.api.item.ISpecialElectricItem;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public class GatewayElectricItemManager implements IElectricItemManager {
	private static IElectricItemManager getManager(ItemStack stack) {
		// IC2 sends plain IElectricItem stacks to its standard manager and other items to
		// registered backup managers; this stub does neither.
		if (stack == null || !(stack.getItem() instanceof ISpecialElectricItem)) return null;
		return ((ISpecialElectricItem) stack.getItem()).getManager(stack);
	}

	@Override
	public double charge(ItemStack stack, double amount, int tier, boolean ignoreTransferLimit, boolean simulate) {
		IElectricItemManager manager = getManager(stack);
		return manager == null ? 0 : manager.charge(stack, amount, tier, ignoreTransferLimit, simulate);
	}

	@Override
	public double discharge(ItemStack stack, double amount, int tier, boolean ignoreTransferLimit, boolean externally, boolean simulate) {
		IElectricItemManager manager = getManager(stack);
		return manager == null ? 0 : manager.discharge(stack, amount, tier, ignoreTransferLimit, externally, simulate);
	}

	@Override
	public double getCharge(ItemStack stack) {
		IElectricItemManager manager = getManager(stack);
		return manager == null ? 0 : manager.getCharge(stack);
	}

	@Override
	public boolean canUse(ItemStack stack, double amount) {
		IElectricItemManager manager = getManager(stack);
		return manager != null && manager.canUse(stack, amount);
	}

	@Override
	public boolean use(ItemStack stack, double amount, EntityLivingBase entity) {
		IElectricItemManager manager = getManager(stack);
		return manager != null && manager.use(stack, amount, entity);
	}

	@Override
	public void chargeFromArmor(ItemStack stack, EntityLivingBase entity) {
		IElectricItemManager manager = getManager(stack);
		if (manager != null) manager.chargeFromArmor(stack, entity);
	}

	@Override
	public String getToolTip(ItemStack stack) {
		IElectricItemManager manager = getManager(stack);
		return manager == null ? null : manager.getToolTip(stack);
	}
}
