/*
 * Collects chat text in a StringBuilder through the append methods, translating alternate colour
 * codes and keys into the builder's language as it goes; build then turns that text into
 * components. build can split at newlines, turns section-sign codes into ChatStyle changes that
 * carry across lines, and uses addParts to cut each run into plain and clickable parts for links
 * and commands when those toggles are on. send builds the components and delivers them, by packet
 * to a player's connection or through addChatMessage otherwise. Apply settings before appending,
 * because the append methods read lang and altColorChar when they are called.
 */
package ml.luxinfine.helper.utils.objects;

import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ml.luxinfine.helper.utils.LangUtils;
import ml.luxinfine.helper.utils.MsgUtils;
import ml.luxinfine.helper.utils.PlayerUtils;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.event.ClickEvent;
import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/**
 * Builds a chat message in the receiver's language: texts with {0}-style
 * arguments, translation keys, components. Colour codes become styles,
 * links and "/commands" become clickable, lines become separate messages.
 */
@Environment(TargetSide.SERVER)
public final class MessageBuilder
{
    // group 1: link, group 2: command (a word starting with '/' after a space or at the start)
    public static final Pattern CLICKABLE_PATTERN = Pattern.compile("(https?://[^\\s\u00A7]+)|((?<![^\\s])/[^\\s\u00A7]+)");

    public final StringBuilder text = new StringBuilder();
    /**
     * Read by appendTranslate and componentToText at the moment text is appended, not at build
     * time.
     */
    public String lang = LangUtils.ENGLISH;
    public char altColorChar = '&';
    public boolean fixColors = true;
    public boolean links;
    /**
     * links, splitter and commands are read only in build and addParts, so they can be switched
     * after appending.
     */
    public boolean splitter;
    public boolean commands;

    public static MessageBuilder create()
    {
        return new MessageBuilder();
    }

    public static MessageBuilder translateComponent(@Nonnull IChatComponent component, @Nonnull String lang, boolean links, boolean splitter, char altColorChar, boolean fixColors, boolean commands)
    {
        // The toggles are set before appendRaw, though only lang and altColorChar affect the
        // appended text itself.
        MessageBuilder builder = create().applyLang(lang).toggleLinks(links).toggleSplitter(splitter).toggleCommands(commands);
        builder.altColorChar = altColorChar;
        builder.fixColors = fixColors;
        return builder.appendRaw(component);
    }

    public MessageBuilder applyLang(@Nonnull String lang)
    {
        this.lang = lang;
        return this;
    }

    public MessageBuilder applyLang(@Nullable ICommandSender sender)
    {
        return applyLang(PlayerUtils.getLanguage(sender));
    }

    public MessageBuilder toggleLinks(boolean links)
    {
        this.links = links;
        return this;
    }

    /**
     * Every line of the text is built into its own message.
     */
    public MessageBuilder toggleSplitter(boolean splitter)
    {
        this.splitter = splitter;
        return this;
    }

    public MessageBuilder toggleCommands(boolean commands)
    {
        this.commands = commands;
        return this;
    }

    public MessageBuilder appendTranslate(@Nonnull String key, @Nonnull Object... args)
    {
        return appendText(MsgUtils.translateOptional(key, lang).orElse(key), args);
    }

    /**
     * Appends the text with {0}, {1}... replaced by the arguments. The arguments
     * are regex replacements: callers quote '$' and '\' (Matcher.quoteReplacement);
     * the text of a chat component argument is quoted here.
     */
    public MessageBuilder appendText(@Nonnull String text, @Nonnull Object... args)
    {
        String result = MsgUtils.translateAlternateColorCodes(altColorChar, text);
        // Each {i} is replaced at every occurrence through replaceAll, and a placeholder with no
        // matching argument stays as written.
        for (int i = 0; i < args.length; i++)
            result = result.replaceAll("\\{" + i + "}", args[i] instanceof IChatComponent ? Matcher.quoteReplacement(componentToText((IChatComponent) args[i])) : MsgUtils.arrayToString(args[i]));
        this.text.append(result);
        return this;
    }

    public MessageBuilder appendRaw(@Nonnull IChatComponent component)
    {
        this.text.append(MsgUtils.translateAlternateColorCodes(altColorChar, componentToText(component)));
        return this;
    }

    public String toFormattedString()
    {
        return text.toString();
    }

    /**
     * @return the message components, one per line with the splitter; the first is a ChatComponentText
     */
    public List<IChatComponent> build()
    {
        List<IChatComponent> result = new ArrayList<>();
        ChatStyle style = new ChatStyle();
        // The -1 limit keeps trailing empty strings, so a text that ends in a newline yields a
        // final empty message.
        for (String line : splitter ? text.toString().split("\n", -1) : new String[] { text.toString() }) {
            BuiltChatComponent component = new BuiltChatComponent();
            if (!fixColors) {
                addParts(component, line, style);
            } else {
                // colour codes become the style of the parts; the style goes on into the next line
                StringBuilder part = new StringBuilder();
                for (int i = 0; i < line.length(); i++) {
                    // A section sign at the end of the line, or one followed by an unknown code,
                    // stays as ordinary text.
                    EnumChatFormatting formatting = line.charAt(i) == '\u00A7' && i + 1 < line.length() ? getFormatting(line.charAt(i + 1)) : null;
                    if (formatting == null) {
                        part.append(line.charAt(i));
                        continue;
                    }
                    addParts(component, part.toString(), style);
                    part.setLength(0);
                    // Example: "§cHi §lthere" gives "Hi " in red and "there" in red bold; the
                    // extra i++ skips the code character.
                    style = applyFormatting(style, formatting);
                    i++;
                }
                // Flushes the text after the last code; an empty part adds nothing, because
                // addParts appends only non-empty pieces.
                addParts(component, part.toString(), style);
            }
            result.add(component);
        }
        return result;
    }

    public void send(@Nonnull ICommandSender target)
    {
        send(true, target);
    }

    /**
     * @param serverMsg sent as a system message, shown even if the player hides chat from other players
     */
    public void send(boolean serverMsg, @Nonnull ICommandSender target)
    {
        // Nothing is built or sent when MsgUtils.canSendMessage rejects the target.
        if (!MsgUtils.canSendMessage(target))
            return;
        for (IChatComponent component : build()) {
            if (target instanceof EntityPlayerMP)
                ((EntityPlayerMP) target).playerNetServerHandler.sendPacket(new S02PacketChat(component, serverMsg));
            else
                target.addChatMessage(component);
        }
    }

    public void addParts(IChatComponent component, String text, ChatStyle style)
    {
        int last = 0;
        Matcher matcher = CLICKABLE_PATTERN.matcher(text);
        while (matcher.find()) {
            boolean link = matcher.group(1) != null;
            // A disabled kind stays inside the surrounding plain text, because last is not
            // advanced past it.
            if (link ? !links : !commands)
                continue;
            // Example with commands on: "type /spawn now" yields "type ", a "/spawn" part that
            // suggests that command, and " now".
            if (matcher.start() > last)
                component.appendSibling(createPart(text.substring(last, matcher.start()), style, null));
            component.appendSibling(createPart(matcher.group(), style, new ClickEvent(link ? ClickEvent.Action.OPEN_URL : ClickEvent.Action.SUGGEST_COMMAND, matcher.group())));
            last = matcher.end();
        }
        if (last < text.length())
            component.appendSibling(createPart(text.substring(last), style, null));
    }

    public static IChatComponent createPart(String text, ChatStyle style, @Nullable ClickEvent clickEvent)
    {
        // Each part gets its own shallow copy, so setting the click event never alters the shared
        // running style.
        return new ChatComponentText(text).setChatStyle(style.createShallowCopy().setChatClickEvent(clickEvent));
    }

    @Nullable
    public static EnumChatFormatting getFormatting(char code)
    {
        // Lower-casing lets an upper-case code such as C match the same formatting as c.
        code = Character.toLowerCase(code);
        for (EnumChatFormatting formatting : EnumChatFormatting.values())
            if (formatting.getFormattingCode() == code)
                return formatting;
        return null;
    }

    // Colours and reset clear the format flags, as the client draws them
    public static ChatStyle applyFormatting(ChatStyle style, EnumChatFormatting formatting)
    {
        switch (formatting) {
            case OBFUSCATED:
                return style.createShallowCopy().setObfuscated(true);
            case BOLD:
                return style.createShallowCopy().setBold(true);
            case STRIKETHROUGH:
                return style.createShallowCopy().setStrikethrough(true);
            case UNDERLINE:
                return style.createShallowCopy().setUnderlined(true);
            case ITALIC:
                return style.createShallowCopy().setItalic(true);
            case RESET:
                return new ChatStyle();
            default:
                return new ChatStyle().setColor(formatting);
        }
    }

    /**
     * Text of the component with its colour codes; translation keys known
     * on the server are translated into this builder's language.
     */
    public String componentToText(IChatComponent component)
    {
        String code = component.getChatStyle().getFormattingCode();
        StringBuilder result = new StringBuilder(code);
        String ownText = null;
        if (component instanceof ChatComponentTranslation) {
            ChatComponentTranslation translation = (ChatComponentTranslation) component;
            Optional<String> format = MsgUtils.translateOptional(translation.getKey(), lang);
            if (format.isPresent()) {
                // The array is cloned so that swapping component arguments for their text leaves
                // the translation component's own arguments unchanged.
                Object[] args = translation.getFormatArgs().clone();
                for (int i = 0; i < args.length; i++)
                    if (args[i] instanceof IChatComponent)
                        args[i] = componentToText((IChatComponent) args[i]) + EnumChatFormatting.RESET + code;
                try {
                    ownText = String.format(format.get(), args);
                } catch (IllegalFormatException e) {
                    // A format that does not fit its arguments falls back to the translated format
                    // with its placeholders left in.
                    ownText = format.get();
                }
            }
        }
        // Keys the server does not know, and components that are not translations, keep the
        // component's own unformatted text.
        result.append(ownText != null ? ownText : component.getUnformattedTextForChat());
        if (!code.isEmpty())
            result.append(EnumChatFormatting.RESET);
        for (IChatComponent sibling : component.getSiblings())
            result.append(componentToText(sibling));
        return result.toString();
    }

    /**
     * Chat component built by a MessageBuilder; the chat fixer lets these through.
     */
    public static class BuiltChatComponent extends ChatComponentText
    {
        public BuiltChatComponent()
        {
            // Starts empty; build appends every part as a sibling.
            super("");
        }
    }
}
