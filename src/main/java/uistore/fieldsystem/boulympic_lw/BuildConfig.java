package uistore.fieldsystem.boulympic_lw;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
