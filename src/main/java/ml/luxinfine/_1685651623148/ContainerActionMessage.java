/*
 * Carries one synced container value, either an int or a double, under a numeric id, from the
 * server to the client. The server side builds it with one of the two value constructors and
 * serializes it in toBytes, and the client fills an empty instance in fromBytes. The nested
 * Handler then hands the value to the player's open container if it is a ContainerBase.
 */
package ml.luxinfine._1685651623148;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import ml.luxinfine.helper.containers.ContainerBase;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.Container;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.Invoke;
import team.luxinfine.mcsplitter.api.TargetSide;

public final class ContainerActionMessage implements IMessage
{
    /**
     * Sent as a short, so only the low 16 bits survive, and readShort sign-extends them on the
     * client.
     */
    private int id;
    private double doubleValue;
    private int intValue;
    // 0 = int value, 1 = double value
    private byte valueType;

    @Environment(TargetSide.SERVER)
    public ContainerActionMessage(int id, int value) {
        this.id = id;
        intValue = value;
        valueType = 0;
    }

    @Environment(TargetSide.SERVER)
    public ContainerActionMessage(int id, double value) {
        this.id = id;
        doubleValue = value;
        valueType = 1;
    }

    /**
     * Empty instance for the client to fill through fromBytes.
     */
    public ContainerActionMessage() {}

    @Override
    public void toBytes(ByteBuf buffer)
    {
        // Serializes only on the server side, as id, then type byte, then the value; fromBytes
        // must read in this same order.
        Invoke.invokeServer(() -> {
            buffer.writeShort(id);
            buffer.writeByte(valueType);
            if(valueType == 0) buffer.writeInt(intValue);
            else buffer.writeDouble(doubleValue);
        });
    }

    @Override
    public void fromBytes(ByteBuf buffer)
    {
        // Any type byte other than 0 is read as a double, matching toBytes.
        Invoke.invokeClient(() -> {
            id = buffer.readShort();
            valueType = buffer.readByte();
            if(valueType == 0) intValue = buffer.readInt();
            else doubleValue = buffer.readDouble();
        });
    }

    public static final class Handler implements IMessageHandler<ContainerActionMessage, IMessage>
    {

        @Override
        public IMessage onMessage(ContainerActionMessage message, MessageContext ctx)
        {
            Invoke.invokeClient(() -> {
                // Values for a container that is no longer open, or is not a ContainerBase, are
                // dropped.
                Container container = Minecraft.getMinecraft().thePlayer.openContainer;
                if(container instanceof ContainerBase)
                {
                    if(message.valueType == 0)  ((ContainerBase) container).updateSyncedInt(message.id, message.intValue);
                    else ((ContainerBase) container).updateSyncedDouble(message.id, message.doubleValue);
                }
            });
            // No reply message is sent.
            return null;
        }
    }
}
