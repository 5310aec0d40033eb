// Stand-in for Kotlin's EnumEntries under a readable name.
package enums;

public interface EnumEntries extends kotlin.enums.EnumEntries {
}
