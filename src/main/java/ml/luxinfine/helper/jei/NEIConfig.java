/*
 * Client-side NEI integration for the handlers. onGamePreInit finds classes annotated with
 * JEIModuleItem or JEIModuleImage, instantiates each one, sends it as an inter-mod message
 * describing it, and keeps the instance in a static list. NEI later calls loadConfig, which runs
 * onRegister on each stored handler, and onGameLoaded adds catalyst items when the running NEI
 * supports them. Both read the list that pre-init fills, so pre-init must run first.
 */
package ml.luxinfine.helper.jei;

import codechicken.nei.api.API;
import codechicken.nei.api.IConfigureNEI;
import codechicken.nei.recipe.IRecipeHandler;

import cpw.mods.fml.common.ModContainer;
import cpw.mods.fml.common.Optional;
import cpw.mods.fml.common.discovery.ASMDataTable;
import cpw.mods.fml.common.event.FMLInterModComms;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ml.luxinfine._1685651623148.HandlerKeys;
import ml.luxinfine._1685651623148.SeparatorTexts;
import ml.luxinfine._1685651623148.NotFoundTexts;
import ml.luxinfine._1685651623148.NEIMessages;
import ml.luxinfine._1685651623148.ItemKeys;
import ml.luxinfine._1685651623148.ImageKeys;
import ml.luxinfine._1685651623148.ConfigKeys;
import ml.luxinfine._1685651623148.ItemConfigKeys;
import ml.luxinfine._1685651623148.ExclusionKeys;
import ml.luxinfine._1685651623148.ShiftKeys;
import ml.luxinfine._1685651623148.PositionKeys;
import ml.luxinfine._1685651623148.SizeKeys;
import ml.luxinfine._1685651623148.PageKeys;
import ml.luxinfine._1685651623148.ImageSizeKeys;
import ml.luxinfine._1685651623148.ModKeys;
import ml.luxinfine._1685651623148.ModNameKeys;
import ml.luxinfine._1685651623148.DefaultValues;
import ml.luxinfine._1685651623148.NEIInfo;
import ml.luxinfine._1685651623148.NEIVersions;
import ml.luxinfine._1685651623148.LoadMessages;
import ml.luxinfine._1685651623148.NBTTexts;
import ml.luxinfine._1685651623148.ParseTexts;
import ml.luxinfine._1685651623148.MessageTexts;
import ml.luxinfine._1685651623148.Separators;
import ml.luxinfine._1685651623148.HandlerTexts;
import ml.luxinfine._1685651623148.NEIChannels;
import ml.luxinfine._1685651623148.WarningTexts;
import ml.luxinfine.helper.LuxinfineHelper;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTTagCompound;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Optional.Interface(iface = "codechicken.nei.api.IConfigureNEI", modid = "NotEnoughItems")
@Environment(value = TargetSide.CLIENT)
public class NEIConfig implements IConfigureNEI {
    /**
     * Shared by pre-init, loadConfig and catalyst registration; handlers are kept in scan order.
     */
    private static ArrayList<JEIHandler<?>> handlers = new ArrayList<>();

    public static void onGamePreInit(ASMDataTable asm) {

        for (ASMDataTable.ASMData data : asm.getAll(JEIModuleItem.class.getName())) {
            try {
                // Needs a public no-argument constructor. Any failure here or below is caught by
                // the outer catch, which logs it and skips only this class.
                Object obj = Class.forName(data.getClassName()).newInstance();
                if (obj instanceof JEIHandler) {
                    JEIHandler<?> handler = (JEIHandler<?>) obj;
                    // The first mod declared in the class's source candidate serves as the
                    // fallback owner.
                    ModContainer container = data.getCandidate().getContainedMods().size() > 0 ? data.getCandidate().getContainedMods().get(0) : null;
                    JEIModuleItem annotation = obj.getClass().getDeclaredAnnotation(JEIModuleItem.class);
                    NBTTagCompound message = new NBTTagCompound();
                    message.setString(HandlerKeys.CLASS_NAME, data.getClassName());
                    // The mod ID comes from the annotation if set, otherwise from the owning mod,
                    // otherwise DefaultValues.UNKNOWN; the mod name follows the same order on the
                    // next line.
                    message.setString(ModKeys.MOD_ID, !annotation.modID().isEmpty() ? annotation.modID() : container != null ? container.getModId() : DefaultValues.UNKNOWN);
                    message.setString(ModNameKeys.MOD_NAME, !annotation.modName().isEmpty() ? annotation.modName() : container != null ? container.getName() : DefaultValues.UNKNOWN);
                    message.setString(ItemKeys.ITEM, annotation.item());
                    // Optional keys are left out entirely when the annotation leaves them empty.
                    if (!annotation.itemNBT().isEmpty()) message.setString(ItemConfigKeys.ITEM_NBT, annotation.itemNBT());
                    message.setBoolean(ConfigKeys.MOD_REQUIRED, annotation.modRequired());
                    message.setInteger(ShiftKeys.Y_SHIFT, annotation.yShift());
                    // The vertical position is the handler height plus the shift; for example, a
                    // height of 60 and the default shift of 5 give 65.
                    message.setInteger(PositionKeys.Y_POSITION, handler.height + annotation.yShift());
                    message.setInteger(SizeKeys.WIDTH, handler.width);
                    message.setInteger(PageKeys.MAX_RECIPES_PER_PAGE, annotation.maxRecipesPerPage());
                    if (!annotation.excludedModID().isEmpty())
                        message.setString(ExclusionKeys.EXCLUDED_MOD_ID, annotation.excludedModID());
                    FMLInterModComms.sendMessage(NEIChannels.CHANNEL, NEIMessages.ADD_HANDLER, message);
                    handlers.add(handler);
                } else {
                    LuxinfineHelper.LOGGER.warn(MessageTexts.NOT_HANDLER, data.getClassName());
                }
            } catch (Exception e) {
                // Logging and continuing keeps one broken class from stopping the remaining
                // registrations.
                LuxinfineHelper.LOGGER.warn(LoadMessages.LOAD_FAILED, data.getClassName());
                e.printStackTrace();
            }
        }
        // The image variant follows the same flow as the item loop, but sends image resource,
        // offset and size keys instead of the item keys.
        for (ASMDataTable.ASMData data : asm.getAll(JEIModuleImage.class.getName())) {
            try {
                Object obj = Class.forName(data.getClassName()).newInstance();
                if (obj instanceof JEIHandler) {
                    JEIHandler<?> handler = (JEIHandler<?>) obj;
                    ModContainer container = data.getCandidate().getContainedMods().size() > 0 ? data.getCandidate().getContainedMods().get(0) : null;
                    JEIModuleImage annotation = obj.getClass().getDeclaredAnnotation(JEIModuleImage.class);
                    NBTTagCompound message = new NBTTagCompound();
                    message.setString(HandlerKeys.CLASS_NAME, data.getClassName());
                    message.setString(ModKeys.MOD_ID, !annotation.modID().isEmpty() ? annotation.modID() : container != null ? container.getModId() : DefaultValues.UNKNOWN);
                    message.setString(ModNameKeys.MOD_NAME, !annotation.modName().isEmpty() ? annotation.modName() : container != null ? container.getName() : DefaultValues.UNKNOWN);
                    message.setString(ImageKeys.IMAGE_RESOURCE, annotation.imageResource());
                    message.setInteger(ItemConfigKeys.IMAGE_X, annotation.imageX());
                    message.setInteger(ItemConfigKeys.IMAGE_Y, annotation.imageY());
                    message.setInteger(ConfigKeys.IMAGE_WIDTH, annotation.imageWidth());
                    message.setInteger(ImageSizeKeys.IMAGE_HEIGHT, annotation.imageHeight());
                    message.setBoolean(ConfigKeys.MOD_REQUIRED, annotation.modRequired());
                    message.setInteger(ShiftKeys.Y_SHIFT, annotation.yShift());
                    message.setInteger(PositionKeys.Y_POSITION, handler.height + annotation.yShift());
                    message.setInteger(SizeKeys.WIDTH, handler.width);
                    message.setInteger(PageKeys.MAX_RECIPES_PER_PAGE, annotation.maxRecipesPerPage());
                    if (!annotation.excludedModID().isEmpty())
                        message.setString(ExclusionKeys.EXCLUDED_MOD_ID, annotation.excludedModID());
                    FMLInterModComms.sendMessage(NEIChannels.CHANNEL, NEIMessages.ADD_HANDLER, message);
                    handlers.add(handler);
                } else {
                    LuxinfineHelper.LOGGER.warn(MessageTexts.NOT_HANDLER, data.getClassName());
                }
            } catch (Exception e) {
                LuxinfineHelper.LOGGER.warn(LoadMessages.LOAD_FAILED, data.getClassName());
                e.printStackTrace();
            }
        }
        // The list no longer grows after pre-init, so its spare capacity is released.
        handlers.trimToSize();
    }

    public static void onGameLoaded() {
        // Catalysts are only registered when the installed NEI exposes the catalyst method
        boolean catalystAPIAvailable;
        try {
            // getMethod finds only public methods, so a missing catalyst method is detected here
            // without calling it.
            API.class.getMethod(MessageTexts.ADD_RECIPE_CATALYST, ItemStack.class, IRecipeHandler.class);
            catalystAPIAvailable = true;
        } catch (NoSuchMethodException e) {
            catalystAPIAvailable = false;
        }
        if (catalystAPIAvailable) handlers.forEach(NEIConfig::registerJEICatalysts);
    }

    @Override
    @Optional.Method(modid = "NotEnoughItems")
    public void loadConfig() {
        // Runs when NEI loads its plugin config, after pre-init has filled the list.
        handlers.forEach(JEIHandler::onRegister);
    }

    private static void registerJEICatalysts(JEIHandler<?> handler) {
        List<ItemStack> markers = handler.getRecipeMarkers();
        // The handler's own markers win. Only a null list falls back to the annotation, an empty
        // list registers nothing, and image-annotated handlers get no fallback because only
        // JEIModuleItem is read.
        if (markers == null) {
            JEIModuleItem annotation = handler.getClass().getAnnotation(JEIModuleItem.class);
            if (annotation != null) {
                String[] split = annotation.item().split(Separators.ITEM_SEPARATOR);
                // Parts [a, b] look up item b in namespace a with meta 0, and parts [a, b, 3] also
                // set meta 3. Any other count is warned about and skipped.
                if (split.length == 2 || split.length == 3) {
                    Item item = GameRegistry.findItem(split[0], split[1]);
                    if (item == null)
                        LuxinfineHelper.LOGGER.warn(WarningTexts.ITEM_PREFIX + annotation.item() + SeparatorTexts.SEPARATOR + handler.getHandlerID() + NotFoundTexts.SUFFIX_NOT_FOUND);
                    else {
                        int meta = 0;
                        if (split.length == 3) {
                            try {
                                // A meta that does not parse logs a warning and skips this
                                // handler's catalyst.
                                meta = Integer.parseInt(split[2]);
                            } catch (Throwable e) {
                                LuxinfineHelper.LOGGER.warn(WarningTexts.ITEM_PREFIX + annotation.item() + SeparatorTexts.SEPARATOR + handler.getHandlerID() + ParseTexts.BAD_META + split[2]);
                                return;
                            }
                        }
                        ItemStack stack = new ItemStack(item, 1, meta);
                        if (!annotation.itemNBT().isEmpty()) {
                            try {
                                // The parsed NBT must be a compound; any parse or cast failure is
                                // logged and no catalyst is added.
                                stack.setTagCompound((NBTTagCompound) JsonToNBT.func_150315_a(annotation.itemNBT()));
                            } catch (Throwable e) {
                                LuxinfineHelper.LOGGER.warn(WarningTexts.ITEM_PREFIX + annotation.item() + SeparatorTexts.SEPARATOR + handler.getHandlerID() + NBTTexts.BAD_NBT);
                                e.printStackTrace();
                                return;
                            }
                        }
                        API.addRecipeCatalyst(stack, handler);
                    }
                } else
                    LuxinfineHelper.LOGGER.warn(WarningTexts.ITEM_PREFIX + annotation.item() + SeparatorTexts.SEPARATOR + handler.getHandlerID() + HandlerTexts.HANDLER_SEPARATOR + annotation.item());
            }
        } else
            markers.stream().filter(Objects::nonNull).forEach((stack) -> API.addRecipeCatalyst(stack, handler));
    }

    @Override
    @Optional.Method(modid = "NotEnoughItems")
    public String getName() {
        return NEIInfo.NAME;
    }

    @Override
    @Optional.Method(modid = "NotEnoughItems")
    public String getVersion() {
        return NEIVersions.VERSION;
    }

}
