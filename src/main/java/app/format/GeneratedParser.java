/*
 * Checks whether a byte stream forms a valid expression in the token language of
 * SyntaxCheckerTokenManager, throwing ParseException with a readable message when it does not; it
 * builds no tree and returns nothing on success. parseRoot is the top rule: it accepts end of
 * input alone, or one parseSequence followed by end of input. parseSequence alternates
 * parseNumberLiteral with binary-operator tokens, and parseNumberLiteral recurses back into
 * parseSequence for grouped and argument parts. All three share the one-token lookahead held in
 * nextKind and currentToken.next, which fetchNextKind fills and consume clears. Each choice point
 * that falls through stamps failureGenerations with the current generation, and consume reads
 * those stamps to list every token kind that was acceptable where a mismatch happened.
 */
package app.format;

import org.mariuszgromada.math.mxparser.syntaxchecker.ParseException;
import org.mariuszgromada.math.mxparser.syntaxchecker.SimpleCharStream;
import org.mariuszgromada.math.mxparser.syntaxchecker.SyntaxCheckerConstants;
import org.mariuszgromada.math.mxparser.syntaxchecker.SyntaxCheckerTokenManager;
import org.mariuszgromada.math.mxparser.syntaxchecker.Token;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;


import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Recursive-descent parser over the token kinds from SyntaxCheckerTokenManager. Each method peeks
 * one token ahead via fetchNextKind and then either consumes it or records a failed choice point
 * for the error message.
 */
public final class GeneratedParser implements SyntaxCheckerConstants {
	/**
	 * Indexed by choice point 0 to 20; each entry holds the generation at which that point last
	 * passed over its options. The constructor sets -1 so no point matches generation 0 before
	 * being stamped. Only entries equal to the current generation feed the expected-token list, so
	 * a stamp goes stale as soon as another token is consumed.
	 */
	public final int[] failureGenerations = new int[21];

	/**
	 * Scratch list reused by every failed consume: cleared, then filled with one single-element
	 * int array per expected kind, in ascending kind order.
	 */
	public final ArrayList expectedSequences = new ArrayList();
	
	/**
	 * Head of a lazily filled token chain: each token's next field holds the next token once it
	 * has been read. Starts as an empty Token so the first real token hangs off it.
	 */
	public Token currentToken;
	
	/**
	 * Kind of the peeked token, or -1 when no peek has happened since the last consume. Every
	 * parse method reads it first and calls fetchNextKind only on -1, so a token is classified
	 * once however many switches test it.
	 */
	public int nextKind = -1;
	
	/**
	 * Token source built in the constructor; read lazily by fetchNextKind and consume, and only
	 * when currentToken.next is still empty.
	 */
	public final SyntaxCheckerTokenManager tokenManager;

	/**
	 * Count of successful consumes, used as a timestamp so choice-point stamps can be matched to
	 * the current position in the input.
	 */
	public int generation = 0;
	/**
	 * Kind passed to a failing consume, held just long enough to add it to the expected set and
	 * then reset to -1; it is never added when the caller passed -1.
	 */
	public int pendingKind = -1;

	// Token kinds expected at each of the 21 choice points, one bit per kind, 32 kinds per word
	public static final int[] firstSetWord0 = {
        1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0 };
    /**
     * Bit j of firstSetWordN[i] marks kind 32*N + j as valid at choice point i; for example,
     * firstSetWord0[0] = 1 sets only bit 0, which puts kind 0 in choice point 0's set.
     */
    public static final int[] firstSetWord1 = {
        268648448, -394330112, -394330112, 25165824, 25165824, 0, 0, 196608,
        196608, 0, 268435456, 16384, 268451840, 100663296, 100663296, 268648448,
        1113571328, 1113571328, 0, 0, 268435456 };
    public static final int[] firstSetWord2 = {
        -262096, 32719, 32719, 0, 0, 48, 48, 0,
        0, -262144, 0, 0, -262144, 0, 0, -262096,
        262173, 262173, 32768, 32768, 0 };
    public static final int[] firstSetWord3 = {
        1073741823, 0, 0, 0, 0, 0, 0, 0,
        0, 134217727, 939524096, 0, 1073741823, 0, 0, 1073741823,
        0, 0, 134217728, 134217728, 671088640 };
    /**
     * Every entry here is zero, so this word adds no kinds, though consume still scans it.
     */
    public static final int[] firstSetWord4 = {
        0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0 };

	public GeneratedParser(ByteArrayInputStream stream) {
        SimpleCharStream fSimpleCharStream;
        try {
            fSimpleCharStream = new SimpleCharStream(stream, null, 1, 1);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        tokenManager = new SyntaxCheckerTokenManager(fSimpleCharStream);
		// Real tokens hang off this empty anchor, so the first peek reads into currentToken.next.
		this.currentToken = new Token();
		
		this.nextKind = -1;
		this.generation = 0;
		// Setting all 21 points to -1 ensures that none matches generation 0, so an error before
		// any consume lists only the points that were actually stamped.
		for (int i = 0; i < 21; ++i) {
			this.failureGenerations[i] = -1;
		}

	}

	/**
	 * Validates the whole input. A first token of kind 0 accepts empty input. Any kind that can
	 * start an operand runs parseSequence and then requires kind 0, so trailing tokens are
	 * rejected. Anything else fails with choice point 0 stamped. Every exception, including a
	 * ParseException from deeper calls, leaves through sneakyThrow unchanged, which is why no
	 * throws clause is needed.
	 */
	public final void parseRoot() {
		try {
			int origNextKind = this.nextKind;
			if (origNextKind == -1) {
				origNextKind = this.fetchNextKind();
			}

			switch (origNextKind) {
			case 0:
				this.consume(0);
				return;
			case 46:
			case 48:
			case 49:
			case 60:
			case 68:
			case 69:
			case 82:
			case 83:
			case 84:
			case 85:
			case 86:
			case 87:
			case 88:
			case 89:
			case 90:
			case 91:
			case 92:
			case 93:
			case 94:
			case 95:
			case 96:
			case 97:
			case 98:
			case 99:
			case 100:
			case 101:
			case 102:
			case 103:
			case 104:
			case 105:
			case 106:
			case 107:
			case 108:
			case 109:
			case 110:
			case 111:
			case 112:
			case 113:
			case 114:
			case 115:
			case 116:
			case 117:
			case 118:
			case 119:
			case 120:
			case 121:
			case 122:
			case 123:
			case 124:
			case 125:
				// The case list matches the kinds parseNumberLiteral can begin with, since every
				// sequence starts with one operand.
				this.parseSequence();
				this.consume(0);
				return;
			default:
				// -1 matches no token kind, so consume always builds the detailed error here; the
				// stamp on point 0 makes that error list point 0's kinds.
				this.failureGenerations[0] = this.generation;
				this.consume(-1);
				throw new ParseException();
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Parses one or more parseNumberLiteral operands joined by operator tokens; for example,
	 * operand, 48, operand, 50, operand consumes two operators and runs the loop three times. The
	 * loop stops at the first token outside the operator set without consuming it, leaving that
	 * token for the caller: kind 0 in parseRoot, or 47, 57 or 58 in parseNumberLiteral.
	 */
	public final void parseSequence() throws ParseException {
		while (true) {
			this.parseNumberLiteral();
			int kind = this.nextKind;
			if (kind == -1) {
				kind = this.fetchNextKind();
			}

			int[] failures = this.failureGenerations;
			switch (kind) {
			case 48:
			case 49:
			case 50:
			case 51:
			case 52:
			case 53:
			case 54:
			case 59:
			case 61:
			case 62:
			case 63:
			case 64:
			case 65:
			case 66:
			case 67:
			case 70:
			case 71:
			case 72:
			case 73:
			case 74:
			case 75:
			case 76:
			case 77:
			case 78: {
				// This second read hits the cached nextKind, so no new token is fetched, and the
				// inner switch consumes exactly the kind just tested.
				int operator = this.nextKind;
				if (operator == -1) {
					operator = this.fetchNextKind();
				}

				switch (operator) {
				case 48:
					this.consume(48);
					break;
				case 49:
					this.consume(49);
					break;
				case 50:
					this.consume(50);
					break;
				case 51:
					this.consume(51);
					break;
				case 52:
					this.consume(52);
					break;
				case 53:
					this.consume(53);
					break;
				case 54:
					this.consume(54);
					break;
				case 59:
					this.consume(59);
					break;
				case 61:
					this.consume(61);
					break;
				case 62:
					this.consume(62);
					break;
				case 63:
					this.consume(63);
					break;
				case 64:
					this.consume(64);
					break;
				case 65:
					this.consume(65);
					break;
				case 66:
					this.consume(66);
					break;
				case 67:
					this.consume(67);
					break;
				case 70:
					this.consume(70);
					break;
				case 71:
					this.consume(71);
					break;
				case 72:
					this.consume(72);
					break;
				case 73:
					this.consume(73);
					break;
				case 74:
					this.consume(74);
					break;
				case 75:
					this.consume(75);
					break;
				case 76:
					this.consume(76);
					break;
				case 77:
					this.consume(77);
					break;
				case 78:
					this.consume(78);
					break;
				default:
					failures[2] = this.generation;
					this.consume(-1);
					throw new ParseException();
				}
				continue;
			}
			default:
				// Stamping point 1 on the way out lets a mismatch at this same position also list
				// the operator kinds as acceptable.
				failures[1] = this.generation;
				return;
			}
		}
	}

	// Advances on a matching token; otherwise builds the "Encountered ... Was expecting" error
	public final void consume(int kind) {
		try {
			Token prev = currentToken;
			Token nextToken = prev.next;
			// The token may already be cached from a peek. Only when it is not does the token
			// manager read a new one, which is then linked in so a later peek or consume sees that
			// same token.
			if (nextToken == null) {
				nextToken = tokenManager.getNextToken();
				prev.next = nextToken;
			}
			currentToken = nextToken;
			// Clearing the peek makes the next parse step look at the token after this one.
			nextKind = -1;

			// A match advances past the token and bumps generation. On a mismatch, currentToken is
			// restored to prev so the peeked token stays cached in prev.next, and the error
			// below is built instead.
			if (currentToken.kind == kind) {
				++generation;
				return;
			}
			currentToken = prev;
			pendingKind = kind;
			ArrayList arrayList = this.expectedSequences;
			arrayList.clear();
			// Indexed by token kind; a true entry puts that kind in the expected list, so a kind
			// named by several choice points appears once.
			boolean[] seenFirst = new boolean[129];
			// A failing consume(k) with k >= 0 lists k itself; for example, a failed consume(47)
			// adds kind 47 even if no choice point was stamped.
			if (pendingKind >= 0) {
				seenFirst[pendingKind] = true;
				pendingKind = -1;
			}
			// Only points stamped at the current generation, meaning those passed over since the
			// last successful consume, contribute their kinds.
			for (int i = 0; i < 21; i++) {
				if (failureGenerations[i] != generation)
					continue;
				for (int j = 0; j < 32; ++j) {
					if ((firstSetWord0[i] & (1<<j)) != 0)
						seenFirst[j] = true;
					if ((firstSetWord1[i] & (1<<j)) != 0)
						seenFirst[j+32] = true;
					if ((firstSetWord2[i] & (1<<j)) != 0)
						seenFirst[j+64] = true;
					if ((firstSetWord3[i] & (1<<j)) != 0)
						seenFirst[j+96] = true;
					if ((firstSetWord4[i] & (1<<j)) != 0)
						seenFirst[j+128] = true;
				}
			}
			// Scanning in ascending order makes the message list expected kinds in numeric order.
			for (int i = 0; i < 129; ++i) {
				if (seenFirst[i])
					arrayList.add(new int[] { i });
			}

			// Every entry is a one-element array, so l below becomes 1 whenever k > 0 and the
			// message quotes only the offending token.
			int k = arrayList.size();
			int[][] expectedTokens = new int[k][];
			for (int i = 0; i < arrayList.size(); i++) {
				expectedTokens[i] = (int[]) arrayList.get(i);
			}

			Token throwee = currentToken;
			String[] tokenImage = SyntaxCheckerConstants.tokenImage;
			String eol = System.getProperty("line.separator", "\n");
			String expectedStr = "";
			int l = 0;
			// Each expected kind is printed by its tokenImage, followed by "..." unless it is kind
			// 0, and then a line break with four spaces of indent.
			for (int i = 0; i < k; i++) {
				if (l < expectedTokens[i].length)
					l = expectedTokens[i].length;
				for (int i1 = 0; i1 < expectedTokens[i].length; i1++)
					expectedStr = expectedStr + tokenImage[expectedTokens[i][i1]] + ' ';
				if (expectedTokens[i][expectedTokens[i].length -1] != 0)
					expectedStr += "...";
				expectedStr += eol + "    ";
			}
			String retval = "Encountered \"";
			// throwee is the last accepted token, so its next field is the token that failed to
			// match.
			Token tokenIter = throwee.next;
			for (int i1 = 0; i1 < l; i1++) {
				if (i1 != 0)
					retval = retval + " ";
				// For an end-of-input token, its tokenImage alone is printed and the scan stops.
				if (tokenIter.kind == 0) {
					retval = ExtendedHoursUtils.newBuilder(retval).append(tokenImage[0]).toString();
					break;
				}
				StringBuilder quoted = ExtendedHoursUtils.newBuilder(
						UiHelper.builderOf(retval, " ").append(tokenImage[tokenIter.kind]).toString() + " \"");
				String deletedChar = "";
				// Escapes the raw image one character at a time: NUL is dropped, common control
				// characters, quotes and backslash get backslash forms, and anything else outside
				// 0x20..0x7e becomes a four-digit hex escape.
				for (int i = 0; i < tokenIter.image.length(); i++) {
					switch (tokenIter.image.charAt(i))
					{
					case 0 : continue;
					case 8 : deletedChar += "\\b"; continue;
					case 9 : deletedChar += "\\t"; continue;
					case 10 : deletedChar += "\\n"; continue;
					case 12 : deletedChar += "\\f"; continue;
					case 13 : deletedChar += "\\r"; continue;
					case 34 : deletedChar += "\\\""; continue;
					case 39 : deletedChar += "\\\'"; continue;
					case 92 : deletedChar += "\\\\"; continue;
					default :
						if ((tokenIter.image.charAt(i) < 0x20)
								|| (tokenIter.image.charAt(i) > 0x7e))
						{
							String s = "0000" + java.lang.Integer.toString(tokenIter.image.charAt(i), 0x10);
							deletedChar += "\\u" + s.substring(s.length() -4, s.length());
						}
						else
							deletedChar += tokenIter.image.charAt(i);
					}
				}
				retval = quoted.append(deletedChar).toString() + " \"";
				tokenIter = tokenIter.next;
			}
			// beginLine of the offending token is printed as the line and beginColumn as the column.
			String location = UiHelper.concatThree(UiHelper.builderOf(retval, "\" at line ").append(throwee.next.beginLine)
					.append(", column ").append(throwee.next.beginColumn).toString(), ".", eol);
			StringBuilder builder = new StringBuilder();
			builder.append(location);
			String expecting;
			// The wording depends on how many kinds were collected. If no stamp and no pending
			// kind applied, k is 0 and the plural form is followed by an empty list.
			if (k == 1) {
				expecting = "Was expecting:";
			} else {
				expecting = "Was expecting one of:";
			}
			String message = ExtendedHoursUtils.newBuilder(builder.append(expecting).append(eol).append("    ").toString())
					.append(expectedStr).toString();
			ParseException parseException = new ParseException(message);
			System.getProperty("line.separator", "\n");
			throw parseException;
		} catch (Throwable thrown) {
			// Rethrows the built ParseException, or any failure from the token manager, without a
			// throws clause.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Peeks at the token after currentToken without consuming it. It reads and links a new token
	 * only when none is cached, then stores the kind in nextKind and returns it. Calling it twice
	 * without a consume returns the same kind.
	 */
	public final int fetchNextKind() {
		Token currentNamedItem = currentToken;
		Token namedItem = currentNamedItem.next;
		if (namedItem == null) {
			namedItem = tokenManager.getNextToken();
			currentNamedItem.next = namedItem;
		}
		return nextKind = namedItem.kind;
	}
	
	/**
	 * Parses one operand: an optional 68 or 69, an optional 48 or 49, a required core, and an
	 * optional trailing 55 or 56. The core is a group (46, a nested parseSequence, 47), a single
	 * token from 82 to 122, or a form opened by 60, 123, 124 or 125. That last form may be
	 * followed by 46, a list of sequences separated by 57 or 58, and 47. Each optional part that
	 * is skipped stamps its choice point, so an error at the next token names that part as an
	 * alternative.
	 */
	public final void parseNumberLiteral() throws ParseException {
        int[] firstUnsatGen = this.failureGenerations;

        int nextKind = this.nextKind;
        if (nextKind == -1) {
            nextKind = this.fetchNextKind();
        }

        switch (nextKind) {
            case 68:
            case 69:
                nextKind = this.nextKind;
                if (nextKind == -1) {
                    nextKind = this.fetchNextKind();
                }

                switch (nextKind) {
                    case 68:
                        this.consume(68);
                        break;
                    case 69:
                        this.consume(69);
                        break;
                    default:
                        firstUnsatGen[5] = this.generation;
                        this.consume(-1);
                        throw new ParseException();
                }
                break;
            default:
                // Skipping the prefix stamps point 6, so its kinds join the expected list if the
                // next consume fails.
                firstUnsatGen[6] = this.generation;
        }

        nextKind = this.nextKind;
        if (nextKind == -1) {
            nextKind = this.fetchNextKind();
        }

        switch (nextKind) {
            case 48:
            case 49:
                nextKind = this.nextKind;
                if (nextKind == -1) {
                    nextKind = this.fetchNextKind();
                }

                switch (nextKind) {
                    case 48:
                        this.consume(48);
                        break;
                    case 49:
                        this.consume(49);
                        break;
                    default:
                        firstUnsatGen[7] = this.generation;
                        this.consume(-1);
                        throw new ParseException();
                }
                break;
            default:
                firstUnsatGen[8] = this.generation;
        }

        nextKind = this.nextKind;
        if (nextKind == -1) {
            nextKind = this.fetchNextKind();
        }

        // break element skips the closing consume(47) at the end of this block, while break
        // closeGroup or a plain break out of the switch reaches it.
        element:
        {
            closeGroup:
            switch (nextKind) {
                // Group form: 46, a full sequence, then the 47 consumed after the switch.
                case 46:
                    this.consume(46);
                    this.parseSequence();
                    break;
                case 82:
                case 83:
                case 84:
                case 85:
                case 86:
                case 87:
                case 88:
                case 89:
                case 90:
                case 91:
                case 92:
                case 93:
                case 94:
                case 95:
                case 96:
                case 97:
                case 98:
                case 99:
                case 100:
                case 101:
                case 102:
                case 103:
                case 104:
                case 105:
                case 106:
                case 107:
                case 108:
                case 109:
                case 110:
                case 111:
                case 112:
                case 113:
                case 114:
                case 115:
                case 116:
                case 117:
                case 118:
                case 119:
                case 120:
                case 121:
                case 122:
                    // A single token in 82..122 is the whole core and needs no closing 47, hence
                    // break element.
                    nextKind = this.nextKind;
                    if (nextKind == -1) {
                        nextKind = this.fetchNextKind();
                    }

                    switch (nextKind) {
                        case 82:
                        case 83:
                        case 84:
                        case 85:
                        case 86:
                        case 87:
                        case 88:
                        case 89:
                        case 90:
                        case 91:
                        case 92:
                        case 93:
                        case 94:
                        case 95:
                        case 96:
                        case 97:
                        case 98:
                        case 99:
                        case 100:
                        case 101:
                        case 102:
                        case 103:
                        case 104:
                        case 105:
                        case 106:
                        case 107:
                        case 108:
                        case 109:
                        case 110:
                        case 111:
                        case 112:
                        case 113:
                        case 114:
                        case 115:
                        case 116:
                        case 117:
                        case 118:
                        case 119:
                        case 120:
                        case 121:
                        case 122:
                            this.consume(nextKind);
                            break element;
                        default:
                            firstUnsatGen[9] = this.generation;
                            this.consume(-1);
                            throw new ParseException();
                    }
                // The switch above always leaves by break element or a throw, so control never
                // falls through into this case.
                case 60:
                case 123:
                case 124:
                case 125:
                    nextKind = this.nextKind;
                    if (nextKind == -1) {
                        nextKind = this.fetchNextKind();
                    }

                    suffix:
                    {
                        // 124 stands alone; 60, 123 and 125 go on to the switch below, which
                        // consumes that same token.
                        switch (nextKind) {
                            case 60:
                            case 123:
                            case 125:
                                break;
                            case 124:
                                this.consume(124);
                                break suffix;
                            default:
                                firstUnsatGen[10] = this.generation;
                                this.consume(-1);
                                throw new ParseException();
                        }

                        nextKind = this.nextKind;
                        if (nextKind == -1) {
                            nextKind = this.fetchNextKind();
                        }

                        switch (nextKind) {
                            case 60:
                                this.consume(60);
                                break;
                            case 123:
                                this.consume(123);
                                break;
                            case 125:
                                this.consume(125);

                                // After 125 comes a list of one or more items, each either 79 or
                                // 123 followed by a run of kinds from the set below. The list
                                // repeats while the next token is 79 or 123 and must be closed by
                                // 126.
                                do {
                                    nextKind = this.nextKind;
                                    if (nextKind == -1) {
                                        nextKind = this.fetchNextKind();
                                    }

                                    itemList:
                                    switch (nextKind) {
                                        case 79:
                                            this.consume(79);
                                            break;
                                        case 123:
                                            this.consume(123);

                                            // The first switch only tests membership and the
                                            // second consumes, so the run ends at the first kind
                                            // outside the set without consuming it, and point 16
                                            // is stamped.
                                            while (true) {
                                                nextKind = this.nextKind;
                                                if (nextKind == -1) {
                                                    nextKind = this.fetchNextKind();
                                                }

                                                switch (nextKind) {
                                                    case 46:
                                                    case 47:
                                                    case 48:
                                                    case 49:
                                                    case 50:
                                                    case 51:
                                                    case 52:
                                                    case 54:
                                                    case 57:
                                                    case 62:
                                                    case 64:
                                                    case 66:
                                                    case 67:
                                                    case 68:
                                                    case 82:
                                                        break;
                                                    default:
                                                        firstUnsatGen[16] = this.generation;
                                                        break itemList;
                                                }

                                                nextKind = this.nextKind;
                                                if (nextKind == -1) {
                                                    nextKind = this.fetchNextKind();
                                                }

                                                switch (nextKind) {
                                                    case 46:
                                                        this.consume(46);
                                                        continue;
                                                    case 47:
                                                        this.consume(47);
                                                        continue;
                                                    case 48:
                                                        this.consume(48);
                                                        continue;
                                                    case 49:
                                                        this.consume(49);
                                                        continue;
                                                    case 50:
                                                        this.consume(50);
                                                        continue;
                                                    case 51:
                                                        this.consume(51);
                                                        continue;
                                                    case 52:
                                                        this.consume(52);
                                                        continue;
                                                    case 54:
                                                        this.consume(54);
                                                        continue;
                                                    case 57:
                                                        this.consume(57);
                                                        continue;
                                                    case 62:
                                                        this.consume(62);
                                                        continue;
                                                    case 64:
                                                        this.consume(64);
                                                        continue;
                                                    case 66:
                                                        this.consume(66);
                                                        continue;
                                                    case 67:
                                                        this.consume(67);
                                                        continue;
                                                    case 68:
                                                        this.consume(68);
                                                        continue;
                                                    case 82:
                                                        this.consume(82);
                                                        continue;
                                                    default:
                                                        firstUnsatGen[17] = this.generation;
                                                        this.consume(-1);
                                                        throw new ParseException();
                                                }
                                            }
                                        // Reached only on the first pass, when the token right
                                        // after 125 is neither 79 nor 123. Later passes start only
                                        // after the while condition has seen one of them, and case
                                        // 123 leaves only by break itemList or a throw.
                                        default:
                                            firstUnsatGen[18] = this.generation;
                                            this.consume(-1);
                                            throw new ParseException();
                                    }

                                    nextKind = this.nextKind;
                                    if (nextKind == -1) {
                                        nextKind = this.fetchNextKind();
                                    }
                                } while (nextKind == 79 || nextKind == 123);

                                // Stamping point 19 before the required consume(126) makes a
                                // mismatch list point 19's kinds along with 126.
                                firstUnsatGen[19] = this.generation;
                                this.consume(126);
                                break;
                            default:
                                firstUnsatGen[20] = this.generation;
                                this.consume(-1);
                                throw new ParseException();
                        }
                    }

                    nextKind = this.nextKind;
                    if (nextKind == -1) {
                        nextKind = this.fetchNextKind();
                    }

                    // Without a following 46 the form is complete and takes no closing 47; for
                    // example, a lone 124 not followed by 46 ends the core here.
                    if (nextKind != 46) {
                        firstUnsatGen[11] = this.generation;
                        break element;
                    }
                    this.consume(46);

                    nextKind = this.nextKind;
                    if (nextKind == -1) {
                        nextKind = this.fetchNextKind();
                    }

                    // A token outside this set of operand-start kinds means an empty argument
                    // list, so break closeGroup jumps straight to consume(47).
                    switch (nextKind) {
                        case 46:
                        case 48:
                        case 49:
                        case 60:
                        case 68:
                        case 69:
                        case 82:
                        case 83:
                        case 84:
                        case 85:
                        case 86:
                        case 87:
                        case 88:
                        case 89:
                        case 90:
                        case 91:
                        case 92:
                        case 93:
                        case 94:
                        case 95:
                        case 96:
                        case 97:
                        case 98:
                        case 99:
                        case 100:
                        case 101:
                        case 102:
                        case 103:
                        case 104:
                        case 105:
                        case 106:
                        case 107:
                        case 108:
                        case 109:
                        case 110:
                        case 111:
                        case 112:
                        case 113:
                        case 114:
                        case 115:
                        case 116:
                        case 117:
                        case 118:
                        case 119:
                        case 120:
                        case 121:
                        case 122:
                        case 123:
                        case 124:
                        case 125:
                            break;
                        default:
                            firstUnsatGen[15] = this.generation;
                            break closeGroup;
                    }

                    // Arguments are sequences separated by 57 or 58; for example, 46, seq, 57,
                    // seq, 47 runs the loop twice. A separator must be followed by another
                    // sequence, because the loop restarts with parseSequence.
                    sequenceLoop:
                    while (true) {
                        this.parseSequence();
                        nextKind = this.nextKind;
                        if (nextKind == -1) {
                            nextKind = this.fetchNextKind();
                        }

                        switch (nextKind) {
                            case 57:
                            case 58:
                                break;
                            default:
                                firstUnsatGen[13] = this.generation;
                                break sequenceLoop;
                        }

                        nextKind = this.nextKind;
                        if (nextKind == -1) {
                            nextKind = this.fetchNextKind();
                        }

                        switch (nextKind) {
                            case 57:
                                this.consume(57);
                                break;
                            case 58:
                                this.consume(58);
                                break;
                            default:
                                firstUnsatGen[14] = this.generation;
                                this.consume(-1);
                                throw new ParseException();
                        }
                    }
                    // Leaves the switch so that the closing consume(47) runs.
                    break;
                default:
                    firstUnsatGen[12] = this.generation;
                    this.consume(-1);
                    throw new ParseException();
            }
            // This closing token is required after the group and argument-list forms. The
            // single-token path and forms without a following 46 never reach it.
            this.consume(47);
        }

        nextKind = this.nextKind;
        if (nextKind == -1) {
            nextKind = this.fetchNextKind();
        }

        switch (nextKind) {
            case 55:
            case 56:
                nextKind = this.nextKind;
                if (nextKind == -1) {
                    nextKind = this.fetchNextKind();
                }

                switch (nextKind) {
                    case 55:
                        this.consume(55);
                        break;
                    case 56:
                        this.consume(56);
                        break;
                    default:
                        firstUnsatGen[3] = this.generation;
                        this.consume(-1);
                        throw new ParseException();
                }
                break;
            default:
                // Skipping the suffix stamps point 4, so whatever the caller consumes next can
                // fail with point 4's kinds among the expected ones.
                firstUnsatGen[4] = this.generation;
        }

    }

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Java erases the cast to T, so a checked exception passes the compiler without a throws
		// clause and is rethrown as it is. The declared RuntimeException return value is never
		// produced; it only lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
