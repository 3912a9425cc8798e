// Stand-in for the game's TagParser: reads the text form of a compound, such as
// {StorageData:{"minecraft:f_42454_":10},Flag:1b}, for the launcher's give command.
package net.minecraft.nbt;

public class TagParser {
    private final String s;
    private int pos;

    private TagParser(String s) {
        this.s = s;
    }

    /**
     * Throws IllegalArgumentException, where the game's parseTag throws a checked
     * CommandSyntaxException.
     */
    public static CompoundTag parseTag(String text) {
        TagParser p = new TagParser(text);
        Tag tag = p.value();
        p.skip();
        if (!(tag instanceof CompoundTag c) || p.pos != text.length()) throw p.error("a compound");
        return c;
    }

    private Tag value() {
        skip();
        char c = peek();
        if (c == '{') {
            CompoundTag tag = new CompoundTag();
            pos++;
            while (!next('}')) {
                String key = string();
                expect(':');
                tag.put(key, value());
                next(',');
            }
            return tag;
        }
        if (c == '[') {
            pos++;
            // Byte arrays ([B;) and long arrays ([L;), which the game reads, fail here.
            if (s.startsWith("I;", pos)) {
                pos += 2;
                java.util.List<Integer> ints = new java.util.ArrayList<>();
                while (!next(']')) {
                    ints.add(Integer.parseInt(string()));
                    next(',');
                }
                return new IntArrayTag(ints.stream().mapToInt(Integer::intValue).toArray());
            }
            ListTag list = new ListTag();
            while (!next(']')) {
                list.add(value());
                next(',');
            }
            return list;
        }
        boolean quoted = c == '"' || c == '\'';
        String word = string();
        if (quoted) return StringTag.valueOf(word);
        if (word.equals("true") || word.equals("false")) return new ByteTag((byte) (word.equals("true") ? 1 : 0));
        // Numbers too large for their type throw here and on the next line; the game keeps such
        // words as strings.
        if (word.matches("-?\\d+[bB]")) return new ByteTag(Byte.parseByte(word.substring(0, word.length() - 1)));
        if (word.matches("-?\\d+")) return new IntTag(Integer.parseInt(word));
        // Decimals and words with an s, l, f or d suffix stay strings here; the game makes short,
        // long, float and double tags of them.
        return StringTag.valueOf(word);
    }

    private String string() {
        skip();
        char q = peek();
        StringBuilder sb = new StringBuilder();
        if (q == '"' || q == '\'') {
            pos++;
            while (peek() != q) {
                if (peek() == '\\') pos++;
                sb.append(s.charAt(pos++));
            }
            pos++;
            return sb.toString();
        }
        while (pos < s.length() && (Character.isLetterOrDigit(peek()) || "_-.+".indexOf(peek()) >= 0)) sb.append(s.charAt(pos++));
        if (sb.length() == 0) throw error("a value");
        return sb.toString();
    }

    private boolean next(char c) {
        skip();
        if (pos < s.length() && s.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(char c) {
        if (!next(c)) throw error("'" + c + "'");
    }

    private char peek() {
        if (pos >= s.length()) throw error("more text");
        return s.charAt(pos);
    }

    private void skip() {
        while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) pos++;
    }

    private IllegalArgumentException error(String what) {
        return new IllegalArgumentException("Expected " + what + " at " + pos + " in " + s);
    }
}
