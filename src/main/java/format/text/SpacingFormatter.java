/*
 * Writes the first count tokens of the list to a DelimiterMatcher in one of three spacing styles,
 * chosen by variant. Variant 0 folds whitespace into single separator spaces between emitted
 * tokens. Variant 1 trims blank WhitespaceTokens from both ends and gives each remaining token a
 * position code. Any other variant writes the range as it is unless every token in it is blank. In
 * all styles kind 4 goes to appendText, kind 5 to appendValue, and every other kind to
 * appendToken.
 */
package format.text;

import enums.TokenKind;

import lexer.Token;
import lexer.Whitespace;
import lexer.WhitespaceToken;

import output.DelimiterMatcher;

import java.util.AbstractList;

/**
 * 间距格式化器
 */
public final class SpacingFormatter extends TokenFormatter {

    /**
     * Any value other than 0 or 1 selects the pass-through style.
     */
    public final int variant;


    public SpacingFormatter(final AbstractList<Token> tokens, final IndentBuffer buffer, final boolean isSkipping, int i) {
        super(tokens, buffer, isSkipping);
        this.variant = i;
    }

    @Override
    public final void applySpacing(final DelimiterMatcher matcher, int count) {
        // Reading starts at index start; only variant 1 moves it forward, past leading blanks.
        int start = 0;

        switch(variant) {
            case 0:
                boolean hasToken = false;
                // hasToken turns true after the first output; spaceStart records whitespace seen
                // since the last output, or a trailing space character in it, so that one
                // separator is written before the next token.
                boolean spaceStart = false;

                // Example: tokens "a", blank " ", "b" emit "a", let the blank set spaceStart, then
                // write a kind 5 space and "b".
                for (int i = start; i < (count + start); ++i) {
                    final Token token = this.tokens[i];
                    final int tkn = TokenKind.kindOf(token.kind);

                    if (tkn != 4) {
                        if (tkn != 5) {
                            // While hasToken is false no separator is written, so whitespace
                            // before the first output is dropped.
                            if (hasToken && spaceStart) matcher.appendText(5, " ");
                            matcher.appendToken(token);
                            spaceStart = false;
                        }
                        else {
                            final String linebreak = token.getValue();
                            if (Whitespace.isBlank(linebreak)) {
                                // 空白Token只记下间隔，不算作已输出
                                if (hasToken && linebreak.length() > 0) {
                                    spaceStart = true;
                                }
                                continue;
                            }
                            // A nonblank value whose first character is a space also triggers the
                            // separator, and a trailing space character is carried forward through
                            // spaceStart.
                            if (hasToken && (spaceStart || (linebreak.length() > 0 ? Whitespace.isSpaceChar(linebreak.charAt(0)) : false))) {
                                matcher.appendText(5, " ");
                            }
                            matcher.appendValue(4, linebreak);
                            spaceStart = linebreak.length() > 0 ? Whitespace.isSpaceChar(linebreak.charAt(linebreak.length() - 1)) : false;
                        }
                    }
                    else {
                        final String whitespace = token.getValue();
                        if (Whitespace.isBlank(whitespace)) {
                            if (hasToken && whitespace.length() > 0) {
                                spaceStart = true;
                            }
                            continue;
                        }
                        if (hasToken && (spaceStart || (whitespace.length() > 0 ? Whitespace.isSpaceChar(whitespace.charAt(0)) : false))) {
                            matcher.appendText(5, " ");
                        }
                        matcher.appendText(4, whitespace);
                        spaceStart = whitespace.length() > 0 ? Whitespace.isSpaceChar(whitespace.charAt(whitespace.length() - 1)) : false;
                    }
                    hasToken = true;
                }
                return;

            // Leading blank WhitespaceTokens are skipped by advancing start and shrinking count; a
            // range of blanks only ends with count 0 and writes nothing.
            case 1:
                // 处理start
                for(; count > 0; --count) {
                    final Token currentToken = this.tokens[start];
                    if(!(currentToken instanceof WhitespaceToken) || !Whitespace.isBlank(currentToken.getValue())){
                        break;
                    };
                    ++start;
                }

                // 处理end
                for(; count > 0; --count) {
                    // Trailing blanks are dropped by shrinking count alone, so start stays on the
                    // first token that is kept.
                    final Token currentToken = this.tokens[start + count - 1];

                    if(!(currentToken instanceof WhitespaceToken) || !Whitespace.isBlank(currentToken.getValue())){
                        break;
                    };
                }


                // 输出剩余的Token
                for (int i = 0; i < count; ++i) {
                    // Position codes are 1 for the first token, 5 for middle ones and 2 for the
                    // last, or 3 when only one remains; three tokens get 1, 5, 2.
                    final int spacing;
                    if (i + 1 == count) {
                        spacing = 2; // 最后一个元素
                    }
                    else {
                        spacing = 5; // 一般元素
                    }

                    int spacingPolicy;
                    if (i != 0) {
                        spacingPolicy = spacing; // 不是第一个元素
                    }
                    else {
                        spacingPolicy = 1; // 第一个元素
                    }

                    if (count == 1) {
                        spacingPolicy = 3;
                    }

                    final Token token = this.tokens[i + start];
                    final int tkn = TokenKind.kindOf(token.kind);

                    // Only kind 4 and kind 5 tokens carry the position code; other kinds are
                    // written by appendToken with no code.
                    if (tkn != 4) {
                        if (tkn != 5) {
                            matcher.appendToken(token);
                        }
                        else {
                            matcher.appendValue(spacingPolicy, token.getValue());
                        }
                    }
                    else {
                        matcher.appendText(spacingPolicy, token.getValue());
                    }
                }
                break;
            default:
                // 处理end
                int ind = count;
                // Scans back from the last token; ind ends at -1 only when count is 0 or every
                // token is a blank WhitespaceToken.
                for(; --ind >= 0;){
                    final Token in = this.tokens[0 + ind];
                    if(!(in instanceof WhitespaceToken) || !Whitespace.isBlank(in.getValue())){
                        break;
                    }
                }

                // 仅当存在非空白Token时输出全部Token
                if(ind >= 0) {
                    // Trailing blanks are not trimmed here; the whole range is written with code 5
                    // for kinds 4 and 5.
                    for (int i = start; i < (count + start); ++i) {
                        final Token token = this.tokens[i];
                        final int tkn = TokenKind.kindOf(token.kind);

                        if (tkn != 4) {
                            if (tkn != 5) {
                                matcher.appendToken(token);
                            }else{
                                matcher.appendValue(5, token.getValue());
                            }
                        }else{
                            matcher.appendText(5, token.getValue());
                        }
                    }
                }
                break;
        }
    }

}
