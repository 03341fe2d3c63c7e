package ml.luxinfine.config.objects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants;

/**
 * Абстрактый конфиг для реализации в пользовательских классах.
 * Позволяет создавать и чиатть массив строчек
 */
@Deprecated
public abstract class CustomConfigList
{
	/**
	 * Записывает значение для записи в датафикс
	 * @param builder - билдер
	 */
	public abstract void writeToString(ArrayList<String> builder);

	/**
	 * Читает значение из датафикса.
	 * Стоить обратить внимание что можно читать списки нескольких строк
	 * @param list - список всех строк значений
	 */
	public abstract void readFromString(List<String> fileLines, String plainName, String translatedName, ArrayList<String> list);

	/**
	 * Does nothing by default. Override it to write the list to NBT.
	 */
	public void writeToNBT(NBTTagList nbt) {}

	/**
	 * Ignores the NBT by default.
	 */
	public void readFromNBT(String plainName, String translatedName, NBTTagList nbt) {}

	/**
	 * Возвращает тип значения содержащегося в списке.
	 * <br><br> Для списков строк должно быть {@link NBTTagString#getId()}
	 * для списков {@link NBTTagCompound} - {@link NBTTagCompound#getId()}
	 * @return  тип значения содержащегося в списке
	 */
	public int getListType()
	{
		// Defaults to compound elements. Subclasses whose lists hold any other element type must
		// override this.
		return Constants.NBT.TAG_COMPOUND;
	}
}
