package app.binding.base.command.action;

/**
 * The action a BindingCommand runs.
 */
public interface Callback {
    /**
     * Takes no arguments, so the state it needs comes from the implementer's fields.
     */
    void call();
}
