/*
 * Holds a fixed, ordered list of keyword names as plain strings, filled once when the class loads.
 * The field cannot be reassigned, but the raw ArrayList it holds can still be changed, and any
 * change is seen by every reader.
 */
package app.mtg.data;

import java.util.ArrayList;
import java.util.Collections;

public abstract class Keywords {
    public static final ArrayList keywords;

    static {
        ArrayList arrayList = new ArrayList();
        // The field is assigned before the names are added, so it refers to the same list that
        // addAll fills.
        keywords = arrayList;
        // Entries keep the array order. Some names contain spaces or mixed capitals, such as
        // "Battle Cry", so exact string matches depend on this spelling.
        Collections.addAll(arrayList, new String[]{"Deathtouch","Defender","Double strike","Equip","First strike","Flash","Flying","Haste","Hexproof","Indestructible","Intimidate","Landwalk","Lifelink","Protection","Reach","Shroud","Trample","Vigilance","Banding","Rampage","Cumulative upkeep","Flanking","Phasing","Buyback","Shadow","Cycling","Echo","Horsemanship","Fading","Kicker","Flashback","Madness","Fear","Morph","Amplify","Provoke","Storm","Affinity","Entwine","Modular","Sunburst","Bushido","Soulshift","Splice","Offering","Ninjutsu","Epic","Convoke","Dredge","Transmute","Bloodthirst","Haunt","Replicate","Forecast","Graft","Recover","Ripple","Split second","Suspend","Vanishing","Absorb","Aura swap","Delve","Fortify","Frenzy","Gravestorm","Poisonous","Transfigure","Changeling","Evoke","Hideaway","Prowl","Reinforce","Conspire","Persist","Wither","Retrace","Devour","Exalted","Unearth","Cascade","Annihilator","Level up","Rebound","Totem armor","Infect","Battle Cry","Living weapon","Undying","Miracle","Soulbond","Overload","Scavenge","Unleash","Cipher","Evolve","Extort","Fuse","Bestow","Tribute","Dethrone","Hidden agenda","Outlast","Prowess","Dash","Exploit","Menace","Renown","Awaken","Devoid","Ingest","Myriad","Surge","Skulk","Emerge","Escalate","Melee"});
    }
}
