// Stand-in for the accessor interface Realm's annotation processor generates for com.garvezo.domain.LocalMessage.
package io.realm;

public interface com_garvezo_domain_LocalMessageRealmProxyInterface {
    int realmGet$code();

    void realmSet$code(int value);

    String realmGet$text();

    void realmSet$text(String value);

    String realmGet$shortText();

    void realmSet$shortText(String value);

    String realmGet$level();

    void realmSet$level(String value);
}
