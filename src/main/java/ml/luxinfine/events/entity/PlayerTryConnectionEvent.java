package ml.luxinfine.events.entity;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

import java.net.InetAddress;

import ml.luxinfine._1685651623148.nu;
import ml.luxinfine._1685651623148.wn;

import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.IChatComponent;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/**
 * Эвент вызывается во время обработки подключения нового игрока к серверу
 * Является Cancelable, если при cancel эвента в DisconnectMsg не будет указана причина дисконнекта - используется причина по умолчанию
 *
 * @param profile - игровой профиль игрока
 */
@Cancelable
@Environment(value = TargetSide.SERVER)
public final class PlayerTryConnectionEvent extends Event
{

	public final GameProfile profile;
	public final InetAddress address;
	public IChatComponent disconnectMsg;

	public PlayerTryConnectionEvent(GameProfile profile, InetAddress address)
	{
		this.profile = profile;
		this.address = address;
	}

	public GameProfile getProfile()
	{
		return profile;
	}

	public InetAddress getAddress()
	{
		return address;
	}

	public void setDisconnectMsg(IChatComponent msg)
	{
		this.disconnectMsg = msg;
	}

	public IChatComponent getDisconnectMsg()
	{
		return disconnectMsg;
	}

	@Override
	public boolean isCanceled()
	{
		return disconnectMsg != null;
	}

	@Override
	public void setCanceled(boolean cancel)
	{
		this.disconnectMsg = cancel ? new ChatComponentTranslation(nu.w_try) : null;
	}

	@Override
	public String toString()
	{
		return String.format(wn.continue_while, profile, disconnectMsg); 
	}
}
