package com.meituan.android.mtnb;

import com.meituan.android.interfaces.CommandRequest;
import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.interfaces.ICommand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The JS bridge's command dispatch: a request finds its command by namespace, module and name,
 * and the command's answer goes back under the request's callback id (else the handler name in
 * its arguments).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommandDispatchTest {

    static class Version extends BaseCommand {
        @Override
        protected Object buildResult(CommandResult response) {
            return "1.0";
        }
    }

    static class Commands extends BaseCommandHandler {
        Commands() throws Exception {
        }

        @Override
        protected void registerCommands() throws Exception {
            registerCommand("version", Version.class);
        }

        @Override
        protected String getModuleName() {
            return "system";
        }

        @Override
        protected String getNamespace() {
            return "mtnb";
        }

        @Override
        protected String getVersion() {
            return "1";
        }
    }

    @Test
    public void requestFindsItsCommandAndTheAnswerGoesBackUnderItsCallback() throws Exception {
        Commands commands = new Commands();
        CommandRequest request = new CommandRequest("mtnb", "system", "version", "cb_7", "{}");
        ICommand first = commands.resolveCommand(request);
        assertTrue(first instanceof Version);
        assertNotSame(first, commands.resolveCommand(request));
        assertFalse(commands.canHandle(new CommandRequest("other", "system", "version", "cb_7", "{}")));
        assertNull(commands.resolveCommand(new CommandRequest("mtnb", "share", "version", "cb_7", "{}")));
        assertNull(commands.resolveCommand(new CommandRequest("mtnb", "system", "missing", "cb_7", "{}")));

        assertEquals("{\"status\":0,\"data\":\"1.0\",\"callbackId\":\"cb_7\"}", first.execute(request));
        assertEquals("{\"status\":0,\"data\":\"1.0\",\"callbackId\":\"share\"}",
                new Version().execute(new CommandRequest("mtnb", "system", "version", null, "{\"a\":\"share\"}")));
    }

    @Test(expected = IllegalStateException.class)
    public void anAbstractCommandCannotBeRegistered() throws Exception {
        new Commands().registerCommand("base", BaseCommand.class);
    }
}
