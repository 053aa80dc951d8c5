/*
 * Maps command names to command classes for one namespace and module, and creates a command
 * instance for each resolved request. The constructor fills the handler info from getNamespace,
 * getVersion and getModuleName, then creates the map and calls registerCommands; these abstract
 * methods therefore run before any subclass field initializers, so they must not depend on
 * subclass state. canHandle needs a matching namespace and a command that resolves.
 */
package com.meituan.android.mtnb;

import android.text.TextUtils;

import com.meituan.android.interfaces.CommandRequest;
import com.meituan.android.interfaces.ICommand;
import com.meituan.android.interfaces.ICommandHandler;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseCommandHandler implements ICommandHandler {

    ICommandHandler.HandlerInfo info = new ICommandHandler.HandlerInfo();

    protected Map<String, Class<? extends ICommand>> commands;

    public BaseCommandHandler() throws Exception {
        info.setNamespace(getNamespace());
        info.setVersion(getVersion());
        info.setModuleName(getModuleName());

        commands = new HashMap<String, Class<? extends ICommand>>();

        registerCommands();
    }

    @Override
    public ICommandHandler.HandlerInfo getInfo() {
        return info;
    }

    @Override
    public boolean canHandle(final CommandRequest request) {
        return request != null
                && TextUtils.equals(request.getNamespace(), getNamespace())
                && resolveCommand(request) != null;
    }

    @Override
    public ICommand resolveCommand(final CommandRequest request) {
        ICommand command = null;
        if (commands == null || request == null) {
            return command;
        }

        String moduleName = request.getModuleName();
        // An empty module name in the request matches any module; a non-empty one must equal
        // getModuleName ignoring case.
        if (!TextUtils.isEmpty(moduleName)
                && !moduleName.equalsIgnoreCase(getModuleName())) {
            return command;
        }

        String commandName = request.getCommandName();

        if (TextUtils.isEmpty(commandName)) {
            return command;
        }

        // Lookup by command name is case-sensitive, unlike the module check above.
        Class<? extends ICommand> commandClass = commands.get(commandName);
        if (commandClass != null) {
            Constructor<? extends ICommand> costructor = null;
            try {
                // Needs a no-argument constructor; setAccessible lets a private or package-private
                // one be used, and a class without one gives null.
                costructor = commandClass.getDeclaredConstructor();
                costructor.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
                return command;
            }
            if (costructor == null) {
                return command;
            }
            try {
                // Each call builds a new instance, so one resolved command shares no state with
                // another.
                command = costructor.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                command = null;
            }
        }
        return command;
    }

    public synchronized void registerCommand(final String name,
                                             final Class<? extends ICommand> clazz) throws Exception {
        // Invalid input is ignored silently rather than raising an error.
        if (commands == null || TextUtils.isEmpty(name) || clazz == null) {
            return;
        }

        // 注册的 commandClazz 绝不允许是抽象类！
        if (Modifier.isAbstract(clazz.getModifiers()))
            throw new IllegalStateException("The command class "
                    + "[" + clazz.toString() + "] you want to register cant not be abstract");

        // Registering a name again replaces the earlier class.
        commands.put(name, clazz);
    }

    /**
     * Register one or more commands for handler.
     */
    protected abstract void registerCommands() throws Exception;

    protected abstract String getModuleName();

    protected abstract String getNamespace();

    protected abstract String getVersion();
}
