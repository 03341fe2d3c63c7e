// Stand-in for Minecraft 1.7.10 + Forge: a player with profile, inventory, open container, capabilities and item tossing.
package net.minecraft.entity.player;

import com.google.common.base.Charsets;
import com.mojang.authlib.GameProfile;
import cpw.mods.fml.common.FMLCommonHandler;
import java.util.UUID;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender
{
	public InventoryPlayer inventory = new InventoryPlayer(this);
	public Container inventoryContainer;
	public Container openContainer;
	public PlayerCapabilities capabilities = new PlayerCapabilities();
	public int experienceLevel;
	public int experienceTotal;
	public float experience;
	private final GameProfile field_146106_i;

	public EntityPlayer(World world, GameProfile profile)
	{
		super(world);
		this.entityUniqueID = func_146094_a(profile);
		this.field_146106_i = profile;
		this.inventoryContainer = new ContainerPlayer(this.inventory, !world.isRemote, this);
		this.openContainer = this.inventoryContainer;
		this.yOffset = 1.62F;
		this.setLocationAndAngles(world.getWorldInfo().getSpawnX() + 0.5D, world.getWorldInfo().getSpawnY() + 1, world.getWorldInfo().getSpawnZ() + 0.5D, 0.0F, 0.0F);
	}

	@Override
	public void onUpdate()
	{
		FMLCommonHandler.instance().onPlayerPreTick(this);
		super.onUpdate();
		if (!this.worldObj.isRemote && this.openContainer != null && !this.openContainer.canInteractWith(this))
		{
			this.closeScreen();
			this.openContainer = this.inventoryContainer;
		}
		FMLCommonHandler.instance().onPlayerPostTick(this);
	}

	public void closeScreen()
	{
		this.openContainer = this.inventoryContainer;
	}

	@Override
	public float getMaxHealth()
	{
		return 20.0F;
	}

	@Override
	public float getEyeHeight()
	{
		return 0.12F;
	}

	@Override
	public ItemStack getHeldItem()
	{
		return this.inventory.getCurrentItem();
	}

	@Override
	public ItemStack getEquipmentInSlot(int slot)
	{
		return slot == 0 ? this.inventory.getCurrentItem() : this.inventory.armorInventory[slot - 1];
	}

	@Override
	public void setCurrentItemOrArmor(int slot, ItemStack stack)
	{
		if (slot == 0)
			this.inventory.mainInventory[this.inventory.currentItem] = stack;
		else
			this.inventory.armorInventory[slot - 1] = stack;
	}

	public EntityItem dropPlayerItemWithRandomChoice(ItemStack stack, boolean randomly)
	{
		return ForgeHooks.onPlayerTossEvent(this, stack, false);
	}

	/**
	 * The randomly flag is ignored, and the item is neither joined to the world nor counted as a
	 * drop. In Minecraft, randomly throws in a random direction, and this method spawns the item
	 * itself.
	 */
	public EntityItem func_146097_a(ItemStack stack, boolean randomly, boolean rememberThrower)
	{
		if (stack == null || stack.stackSize == 0)
			return null;
		EntityItem item = new EntityItem(this.worldObj, this.posX, this.posY - 0.30000001192092896D + this.getEyeHeight(), this.posZ, stack);
		item.delayBeforeCanPickup = 40;
		if (rememberThrower)
			item.func_145799_b(this.getCommandSenderName());
		float f = 0.3F;
		item.motionX = -MathHelper.sin(this.rotationYaw / 180.0F * (float) Math.PI) * MathHelper.cos(this.rotationPitch / 180.0F * (float) Math.PI) * f;
		item.motionZ = MathHelper.cos(this.rotationYaw / 180.0F * (float) Math.PI) * MathHelper.cos(this.rotationPitch / 180.0F * (float) Math.PI) * f;
		item.motionY = -MathHelper.sin(this.rotationPitch / 180.0F * (float) Math.PI) * f + 0.1F;
		return item;
	}

	public void joinEntityItemWithWorld(EntityItem item)
	{
		this.worldObj.spawnEntityInWorld(item);
	}

	/**
	 * Only inventory, selected slot and experience are saved and read back here. Minecraft also
	 * keeps food, abilities, score, sleep state, spawn point and ender chest contents.
	 */
	@Override
	public void writeEntityToNBT(NBTTagCompound tag)
	{
		super.writeEntityToNBT(tag);
		tag.setTag("Inventory", this.inventory.writeToNBT(new NBTTagList()));
		tag.setInteger("SelectedItemSlot", this.inventory.currentItem);
		tag.setFloat("XpP", this.experience);
		tag.setInteger("XpLevel", this.experienceLevel);
		tag.setInteger("XpTotal", this.experienceTotal);
	}

	@Override
	public void readEntityFromNBT(NBTTagCompound tag)
	{
		super.readEntityFromNBT(tag);
		this.inventory.readFromNBT(tag.getTagList("Inventory", 10));
		this.inventory.currentItem = tag.getInteger("SelectedItemSlot");
		this.experience = tag.getFloat("XpP");
		this.experienceLevel = tag.getInteger("XpLevel");
		this.experienceTotal = tag.getInteger("XpTotal");
	}

	@Override
	public String getCommandSenderName()
	{
		return this.field_146106_i.getName();
	}

	@Override
	public IChatComponent func_145748_c_()
	{
		return new ChatComponentText(this.getCommandSenderName());
	}

	@Override
	public World getEntityWorld()
	{
		return this.worldObj;
	}

	public GameProfile getGameProfile()
	{
		return this.field_146106_i;
	}

	public static UUID func_146094_a(GameProfile profile)
	{
		UUID uuid = profile.getId();
		if (uuid == null)
			uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + profile.getName()).getBytes(Charsets.UTF_8));
		return uuid;
	}

	public static enum EnumChatVisibility
	{
		FULL, SYSTEM, HIDDEN;
	}
}
