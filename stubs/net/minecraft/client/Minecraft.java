// Stand-in for Minecraft 1.7.10: the client (its screen, font, textures and player); there is no display here, so nothing creates one unless a test does.
package net.minecraft.client;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft
{
	private static Minecraft theMinecraft;
	public GuiScreen currentScreen;
	public TextureManager renderEngine = new TextureManager();
	public FontRenderer fontRenderer = new FontRenderer();
	public EntityClientPlayerMP thePlayer;
	public int displayWidth = 854;
	public int displayHeight = 480;

	public Minecraft()
	{
		theMinecraft = this;
	}

	public static Minecraft getMinecraft()
	{
		return theMinecraft;
	}

	public TextureManager getTextureManager()
	{
		return this.renderEngine;
	}

	public void displayGuiScreen(GuiScreen screen)
	{
		this.currentScreen = screen;
		if (screen != null)
			screen.setWorldAndResolution(this, this.displayWidth / 2, this.displayHeight / 2);
	}
}
