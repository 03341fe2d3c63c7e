/*
 * Server command that reloads config through both ConfigUtils and ConfigAPI, taking a config file
 * name and a second name, either of which may be the ALL keyword. Tab completion asks both sources
 * for their configs, offering file names for the first argument and the names stored under the
 * matching files for the second. On execution a file name becomes a File in the loader's config
 * directory and ALL becomes null, and ConfigUtils is always called before ConfigAPI.
 */
package ml.luxinfine.config.commands;

import cpw.mods.fml.common.Loader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import ml.luxinfine._1685651623148.CommandAliases;
import ml.luxinfine._1685651623148.CommandMessages;
import ml.luxinfine._1685651623148.CommandNames;
import ml.luxinfine._1685651623148.CommandUsage;
import ml.luxinfine._1685651623148.Keywords;
import ml.luxinfine.config.ConfigUtils;
import ml.luxinfine.config.api.ConfigAPI;
import ml.luxinfine.helper.utils.LangUtils;
import ml.luxinfine.helper.utils.MsgUtils;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public class CommandReload extends CommandBase {
    @Override
    public String getCommandName() {
        return CommandNames.RELOAD;
    }
    @Override
    public List getCommandAliases() {
        return Collections.singletonList(CommandAliases.SHORT);
    }
    @Override
    public String getCommandUsage(ICommandSender sender) {
        return MsgUtils.translate(CommandUsage.KEY, LangUtils.getLanguage(sender));
    }
    @Override
    public List addTabCompletionOptions(ICommandSender sender, String[] args) {
        List<String> out = new ArrayList<>();
        
        // ALL is added without prefix filtering, so it is offered for both argument positions
        // whatever has been typed.
        out.add(Keywords.ALL);
        
        // Both lookups run on every completion request, even when more than two arguments make the
        // result empty.
        Map<File, ? extends Map<String, ?>> searchConfigsUtilsRaw = ConfigUtils.searchConfigs(null, null);
        Map<File, Set<String>> searchConfigsApiRaw = ConfigAPI.searchConfigs(null, null);
        
        if (args.length == 1) {
            // First argument: file names from both sources, with distinct() so a file known to
            // both appears once.
            out.addAll(CommandBase.getListOfStringsMatchingLastWord(
                    args,
                    Stream.concat(
                                    searchConfigsUtilsRaw
                                            .keySet()
                                            .stream()
                                            .map(File::getName),
                                    searchConfigsApiRaw
                                            .keySet()
                                            .stream()
                                            .map(File::getName)
                            )
                            .distinct()
                            .toArray(String[]::new)
            ));
        } else if (args.length == 2) {
            // Second argument: names under the file named by the first argument, or under every
            // file when it is ALL; for example "ALL ga" offers each name from any file that starts
            // with "ga".
            Stream<String> configsFromUtils = searchConfigsUtilsRaw
                    .entrySet()
                    .stream()
                    .filter(entry -> args[0].equals(Keywords.ALL) || entry.getKey().getName().equals(args[0]))
                    .flatMap(entry -> entry.getValue().keySet().stream());
            Stream<String> configsFromApi = searchConfigsApiRaw
                    .entrySet()
                    .stream()
                    .filter(entry -> args[0].equals(Keywords.ALL) || entry.getKey().getName().equals(args[0]))
                    .flatMap(entry -> entry.getValue().stream());
            // No distinct() here, so a name present in both sources may be offered twice.
            out.addAll(CommandBase.getListOfStringsMatchingLastWord(
                    args,
                    Stream.concat(configsFromUtils, configsFromApi)
                            .toArray(String[]::new)
            ));
        } else {
            // Past two arguments nothing is suggested, not even ALL.
            return Collections.emptyList();
        }
        
        return out;
    }
    @Override
    public void processCommand(ICommandSender sender, String[] args) {
        // A single argument is accepted only when it is ALL; one file name alone falls through to
        // the usage message.
        if (args.length == 1 && args[0].equals(Keywords.ALL)) {
            ConfigUtils.reloadConfig(sender, null, null, false);
            ConfigAPI.reloadConfig(sender, null, null, false);
        } else if (args.length == 2) {
            // Either argument equal to ALL is passed as null, and any other file name resolves
            // relative to the loader's config directory.
            ConfigUtils.reloadConfig(
                    sender,
                    args[0].equals(Keywords.ALL)
                            ? null
                            : new File(Loader.instance().getConfigDir(), args[0]),
                    args[1].equals(Keywords.ALL)
                            ? null
                            : args[1],
                    false
            );
            // Receives the same resolved arguments, built as a separate File, after ConfigUtils
            // has finished.
            ConfigAPI.reloadConfig(
                    sender,
                    args[0].equals(Keywords.ALL)
                            ? null
                            : new File(Loader.instance().getConfigDir(), args[0]),
                    args[1].equals(Keywords.ALL)
                            ? null
                            : args[1],
                    false
            );
        } else {
            // Reached with no arguments, one argument other than ALL, or three or more.
            MsgUtils.send(sender, CommandMessages.USAGE);
        }
    }
}
