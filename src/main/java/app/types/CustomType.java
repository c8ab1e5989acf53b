package app.types;

import com.ezylang.evalex.parser.ASTNode;

/**
 * A formula part kept unevaluated as a value of type 8 (an expression node), so that a function
 * such as IF can hand back the branch it picks.
 */
public final class CustomType {
    public final ASTNode node;

    public CustomType(ASTNode node) {
        this.node = node;
    }
}
