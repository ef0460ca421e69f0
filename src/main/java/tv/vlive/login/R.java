package tv.vlive.login;

public final class R {
    private R() {
    }
}
