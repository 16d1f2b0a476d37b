package com.branelia.kingdoms.uc.model;

/**
 * A hero profile the profile pages open (ProfilePage, ProfileActionPage, ProfileInfoPage,
 * ProfileSearchPage). The first commit reads none of its members.
 */
public final class HeroProfile {
}
