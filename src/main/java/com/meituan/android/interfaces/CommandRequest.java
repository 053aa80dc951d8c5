package com.meituan.android.interfaces;

/**
 * One call from a page's script to the bridge: which command of which module in which namespace,
 * the JSON arguments, and the id under which the answer goes back to the script.
 */
public class CommandRequest {

    private String namespace;
    private String moduleName;
    private String commandName;
    private String callbackId;
    private String arguments;

    public CommandRequest(String namespace, String moduleName, String commandName, String callbackId, String arguments) {
        this.namespace = namespace;
        this.moduleName = moduleName;
        this.commandName = commandName;
        this.callbackId = callbackId;
        this.arguments = arguments;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getCommandName() {
        return commandName;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public String getArguments() {
        return arguments;
    }
}
