package app.data;

/** The options object a font-processor holder (TaggedHolder kind 24) starts with. */
public class Options {
}
