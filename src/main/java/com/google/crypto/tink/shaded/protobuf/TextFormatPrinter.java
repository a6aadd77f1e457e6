/*
 * Renders a protobuf lite message as indented text by reflection. printMessageFields scans the
 * message class for accessor methods, decides which fields hold values, and passes each name and
 * value to printField. printField turns the accessor suffix into a lower-case underscore name,
 * expands lists and maps into repeated entries, and recurses into nested messages and map entries
 * two spaces deeper. Both methods only append to the caller's StringBuilder, so output order
 * follows call order, and every field begins with a newline.
 */
package com.google.crypto.tink.shaded.protobuf;

import i9.Intrinsics;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextFormatPrinter {
  /**
   * Pool of 80 blanks that appendIndent copies from; it is filled once by the static initializer
   * below.
   */
  public static final char[] spaces = new char[80];

  static {
    Arrays.fill(spaces, ' ');
  }

  /**
   * Appends the given number of indentation spaces to the output.
   */
  public static void appendIndent(int indent, StringBuilder output) {
    // Copies in chunks no longer than the pool, so an indent of 170 appends 80, then 80, then 10
    // spaces. A zero or negative indent appends nothing.
    while (indent > 0) {
      int n = indent;
      if (n > spaces.length) {
        n = spaces.length;
      }
      output.append(spaces, 0, n);
      indent -= n;
    }
  }
  public static void printField(StringBuilder output, int indent,
      final String fieldName, final Object value) {
    // A list prints one separate field per element under the same name, so an empty list prints
    // nothing. A map prints each entry as its own key/value block through the Map.Entry branch
    // below.
    if (value instanceof List) {
      final List<?> list = (List<?>) value;
      for (Object object : list) {
        printField(output, indent, fieldName, object);
      }
      return;
    } else if (value instanceof Map) {
        final Map<?, ?> map = (Map<?, ?>) value;
        for (Map.Entry<?, ?> entry : map.entrySet()) {
          printField(output, indent, fieldName, entry);
        }
        return;
    }

    output.append('\n');
    appendIndent(indent, output);
    String displayName = fieldName;
    // Converts camel case to lower underscore form, so FooBarBaz becomes foo_bar_baz. Numeric
    // names from unknown fields and the names key and value pass through unchanged, and an empty
    // name stays empty.
    if (!fieldName.isEmpty()) {
      StringBuilder updatedDisplayName = new StringBuilder();
      // Computing the display name from the field name
      updatedDisplayName.append(Character.toLowerCase(fieldName.charAt(0)));
      for (int i = 1; i < fieldName.length(); i++) {
        char ch = fieldName.charAt(i);
        if (Character.isUpperCase(ch)) {
          updatedDisplayName.append("_");
        }
        updatedDisplayName.append(Character.toLowerCase(ch));
      }
      displayName = updatedDisplayName.toString();
    }
    output.append(displayName);
    // A string is encoded as UTF-8, wrapped in a LiteralByteString and passed through the same
    // Intrinsics.toByteString call as a ByteString value, so both kinds appear the same way
    // between double quotes.
    if (value instanceof String) {
      output.append(": \"");

      String suffix = "\"";
      output.append(Intrinsics.toByteString(
          new LiteralByteString(((String) value).getBytes(Internal.UTF_8))));
      output.append(suffix);
    } else if (value instanceof ByteString) {
      output.append(": \"");
      output.append(Intrinsics.toByteString((ByteString) value));
      output.append('\"');
    } else if (value instanceof GeneratedMessageLite) {
      output.append(" {");
      printMessageFields((GeneratedMessageLite) value, output, indent + 2);
      output.append("\n");
      appendIndent(indent, output);
      output.append("}");
    } else if (value instanceof Map.Entry) {
      output.append(" {");
      Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
      printField(output, indent + 2, "key", entry.getKey());
      printField(output, indent + 2, "value", entry.getValue());
      output.append("\n");
      appendIndent(indent, output);
      output.append("}");
    } else {
      // Any other value, such as a number, boolean or enum, is appended through its toString after
      // a colon.
      output.append(": ").append(value);
    }
  }

  /**
   * Convenience method to print all fields of a message object.
   */
  public static void printMessageFields(MessageLite message, StringBuilder sb,
      int indent) {
    // Get all accessors
    Set<String> setters = new HashSet<>();
    Map<String, Method> hazzers = new HashMap<>();
    // The TreeMap keeps getters sorted by name, which fixes the order in which fields are printed.
    TreeMap<String, Method> getters = new TreeMap<>();
    // Only methods declared on the message's own class are scanned. Setters are recorded by name
    // whatever their visibility, since they serve only as a marker that a field exists. Getters
    // and has methods must be public and take no arguments.
    for (Method method : message.getClass().getDeclaredMethods()) {
      int mod = method.getModifiers();
      if (!Modifier.isStatic(mod) && method.getName().length() >= 3) {
        if (method.getName().startsWith("set")) {
          setters.add(method.getName());
        } else if (Modifier.isPublic(mod) && method.getParameterTypes().length == 0) {
          if (method.getName().startsWith("has")) {
            hazzers.put(method.getName(), method);
          } else if (method.getName().startsWith("get")) {
            getters.put(method.getName(), method);
          }
        }
      }
    }

    for (Map.Entry<String, Method> entry : getters.entrySet()) {
      String suffix = entry.getKey().substring(3);

      Method getter = null;
      String print = null;
      Object value;
      // Repeated fields: a getFooList that returns List prints as foo, one entry per element.
      // OrBuilderList views and a getter named just getList are excluded.
      if (suffix.endsWith("List")
          && !suffix.endsWith("OrBuilderList")
          && !suffix.equals("List")
          && (getter = entry.getValue()) != null
          && getter.getReturnType().equals(List.class)) {
        print = suffix.substring(0, suffix.length() - 4);
        // Access a list-as-property as a list.
        value = GeneratedMessageLite.invokeOrDie(getter, message);
        printField(sb, indent, print, value);
      } else if (suffix.endsWith("Map")
          && !suffix.equals("Map")
          && (getter = entry.getValue()) != null
          && getter.getReturnType().equals(Map.class)
          && !getter.isAnnotationPresent(Deprecated.class)
          && Modifier.isPublic(getter.getModifiers())) {
        // Map fields: a getFooMap that returns Map prints as foo, one key/value block per entry.
        // Deprecated map getters are skipped by the condition above.
        print = suffix.substring(0, suffix.length() - 3);
        value = GeneratedMessageLite.invokeOrDie(getter, message);
        printField(sb, indent, print, value);
      } else {

        // A singular field counts only when a matching setter exists, which filters out getters
        // that are not field accessors.
        if (!setters.contains("set" + suffix)) {
          continue;
        }

        // Skip the bytes accessor of a field that has a plain getter
        if (suffix.endsWith("Bytes")
            && getters.containsKey("get" + suffix.substring(0, suffix.length() - 5))) {
          continue;
        }

        getter = entry.getValue();
        Method hazzer = hazzers.get("has" + suffix);
        print = suffix;
        if (getter != null) {
          value = GeneratedMessageLite.invokeOrDie(getter, message);
        } else {
          continue;
        }

        // Presence rule: when a has method exists, it decides. Otherwise the value is printed only
        // when it differs from its type's default.
        boolean printField = false;
        if (hazzer != null) {
          printField = (Boolean) GeneratedMessageLite.invokeOrDie(hazzer, message);
        } else { // singular without hazzer
          if (value instanceof Boolean) {
            printField = ((Boolean) value).booleanValue();
          } else if (value instanceof Integer) {
            printField = ((Integer) value).intValue() != 0;
          } else if (value instanceof Float) {
            // Raw bits are compared, so 0.0 counts as unset, while -0.0 is printed because its
            // sign bit is set.
            printField = Float.floatToRawIntBits(((Float) value).floatValue()) != 0;
          } else if (value instanceof Double) {
            printField = Double.doubleToRawLongBits(((Double) value).doubleValue()) != 0L;
          } else if (value instanceof String) {
            printField = !value.equals("");
          } else if (value instanceof ByteString) {
            printField = !value.equals(ByteString.EMPTY);
          } else if (value instanceof MessageLite) {
            // Compared by identity with the default instance, so an equal but separate empty
            // message is still printed.
            printField = (value != ((MessageLite) value).getDefaultInstanceForType());
          } else if (value instanceof Enum) {
            printField = (((Enum<?>) value).ordinal() != 0);
          } else {
            // Types not listed above, such as Long, are always printed.
            printField = true;
          }
        }

        if (printField) {
          printField(sb, indent, print, value);
        }
      }
    }

    // The cast requires message to be a GeneratedMessageLite; any other type throws
    // ClassCastException. Unknown fields print after all known fields and are named by field
    // number. The tag is shifted right by 3 to drop the wire type, so tag 26 prints as field 3.
    UnknownFieldSetLite unknown = ((GeneratedMessageLite) message).unknownFields;
    if (unknown != null) {
      for (int i = 0; i < unknown.count; ++i) {
        printField(sb, indent,
          String.valueOf(unknown.tags[i] >>> 3),
          unknown.objects[i]);
      }
    }
  }

}
