// Stand-in for Minecraft 1.7.10: a screen showing a container's slots; clicks on slots go to the container.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public abstract class GuiContainer extends GuiScreen
{
	protected int xSize = 176;
	protected int ySize = 166;
	public Container inventorySlots;
	protected int guiLeft;
	protected int guiTop;

	public GuiContainer(Container container)
	{
		this.inventorySlots = container;
	}

	@Override
	public void initGui()
	{
		super.initGui();
		this.mc.thePlayer.openContainer = this.inventorySlots;
		this.guiLeft = (this.width - this.xSize) / 2;
		this.guiTop = (this.height - this.ySize) / 2;
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks)
	{
		this.drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY);
		for (Object slot : this.inventorySlots.inventorySlots)
			this.func_146977_a((Slot) slot);
		this.drawGuiContainerForegroundLayer(mouseX, mouseY);
	}

	protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY)
	{
	}

	protected abstract void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY);

	protected void func_146977_a(Slot slot)
	{
	}

	private Slot getSlotAtPosition(int x, int y)
	{
		for (Object o : this.inventorySlots.inventorySlots)
		{
			Slot slot = (Slot) o;
			int sx = x - this.guiLeft;
			int sy = y - this.guiTop;
			if (sx >= slot.xDisplayPosition - 1 && sx < slot.xDisplayPosition + 17 && sy >= slot.yDisplayPosition - 1 && sy < slot.yDisplayPosition + 17)
				return slot;
		}
		return null;
	}

	@Override
	protected void mouseClicked(int mouseX, int mouseY, int mouseButton)
	{
		super.mouseClicked(mouseX, mouseY, mouseButton);
		Slot slot = this.getSlotAtPosition(mouseX, mouseY);
		boolean outside = mouseX < this.guiLeft || mouseY < this.guiTop || mouseX >= this.guiLeft + this.xSize || mouseY >= this.guiTop + this.ySize;
		// Every click goes out as type 0 here, while Minecraft sends type 1 for shift-clicks and
		// also handles middle-click cloning, drag-spreading, double-click collecting and hotbar
		// number keys.
		int slotId = slot != null ? slot.slotNumber : outside ? -999 : -1;
		if (slotId != -1)
			this.handleMouseClick(slot, slotId, mouseButton, 0);
	}

	protected void handleMouseClick(Slot slot, int slotId, int button, int clickType)
	{
		if (slot != null)
			slotId = slot.slotNumber;
		this.inventorySlots.slotClick(slotId, button, clickType, this.mc.thePlayer);
	}

	@Override
	protected void keyTyped(char typedChar, int keyCode)
	{
		if (keyCode == 1)
			this.mc.thePlayer.closeScreen();
		super.keyTyped(typedChar, keyCode);
	}
}
