package ml.luxinfine.config.objects;

import java.util.List;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Абстрактый конфиг для реализации в пользовательских классах.
 * Позволяет создавать и читать значение датафикса
 */
@Deprecated
public abstract class CustomConfig
{
	/**
	 * Возвращает значение для записи в датафикс; его строки разделены lineSeparator
	 */
	public abstract String writeToString(String lineSeparator);

	/**
	 * Читает значение из датафикса.
	 * Стоить обратить внимание что можно читать списки нескольких строк
	 * @param value - строка значения
	 */
	public abstract void readFromString(List<String> fileLines, String plainName, String translatedName, String value);
	
	/**
	 * Does nothing by default. Override it to store the value in NBT.
	 */
	public void writeToNBT(NBTTagCompound nbt) {}
	
	/**
	 * Ignores the NBT by default.
	 */
	public void readFromNBT(String plainName, String translatedName, NBTTagCompound nbt) {}
}
