package app;

/**
 * The stage that AppManager.stage declares; nothing calls a member of it.
 */
public class Stage {
}
