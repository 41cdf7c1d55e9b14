package lib.mvvm.core.binding.command;

import app.binding.base.command.action.Callback;

/**
 * A command a layout binds to a view's click: execute runs its action.
 */
public class BindingCommand<T> {
    private final Callback execute;

    public BindingCommand(Callback execute) {
        this.execute = execute;
    }

    public void execute() {
        // A command built with null does nothing when executed.
        if (execute != null) {
            execute.call();
        }
    }
}
