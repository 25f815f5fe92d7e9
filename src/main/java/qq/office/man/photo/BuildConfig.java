package qq.office.man.photo;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
