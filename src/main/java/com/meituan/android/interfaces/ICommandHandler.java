package com.meituan.android.interfaces;

/**
 * A group of commands under one namespace and module, found by command name.
 */
public interface ICommandHandler {

    HandlerInfo getInfo();

    boolean canHandle(CommandRequest request);

    ICommand resolveCommand(CommandRequest request);

    class HandlerInfo {
        private String namespace;
        private String version;
        private String moduleName;

        public String getNamespace() {
            return namespace;
        }

        public void setNamespace(String namespace) {
            this.namespace = namespace;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }
    }
}
