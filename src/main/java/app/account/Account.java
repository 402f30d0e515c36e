/*
 * Holds one saved money count as a value object: an id, a date string, a double result, one int
 * per denomination field and two comment strings. AccountByIdQuery and AccountQueries build
 * instances from rows of the cuenta table, and AccountStatementBinder writes the same fields back
 * in a fixed placeholder order. Equality and hashing cover every field, so two rows with identical
 * content compare equal. Only the two comment fields can be reassigned after construction.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

import util.DataClassSupport;

public final class Account {

    /**
     * Row key: AccountStatementBinder matches rows on it for both delete and update, and equals
     * checks it first.
     */
    public final int id;
    public final String date;
    /**
     * Compared with Double.compare, so NaN equals NaN while 0.0 and -0.0 are unequal, which
     * matches Double.hashCode.
     */
    public final double result;
    /**
     * Each denomination field maps one-to-one to the den column of the same suffix; the
     * constructor, the row readers and the update binder all list them in this order, and since
     * they are all int the compiler cannot catch a swap.
     */
    public final int denomination20000;
    public final int denomination10000;
    public final int denomination5000;
    public final int denomination2000;
    public final int denomination1000;
    public final int denomination500;
    public final int denomination200;
    public final int denomination100;
    public final int denomination50;
    public final int denomination20;
    public final int denomination10;
    public final int denomination5;
    public final int denomination3;
    public final int denomination1;
    public final int denomination020;
    public final int denomination010;
    public final int denomination05;
    /**
     * Not final, unlike the rest. Reassigning this or comment after an instance is stored in a
     * hash-based collection changes its hash, so lookups for it will then miss.
     */
    public String titleComment;
    public String comment;

    public Account(
        int id,
        String date,
        double result,
        int den20000,
        int den10000,
        int den5000,
        int den2000,
        int den1000,
        int den500,
        int den200,
        int den100,
        int den50,
        int den20,
        int den10,
        int den5,
        int den3,
        int den1,
        int den020,
        int den010,
        int den05,
        String titleComment,
        String comment
    ) {
        // Rejects null date, titleComment or comment with a NullPointerException naming the
        // parameter; for date the reported name is the column name fecha.
        Intrinsics.checkNotNullParameter(date, "fecha");
        Intrinsics.checkNotNullParameter(titleComment, "titleComment");
        Intrinsics.checkNotNullParameter(comment, "comment");
        this.id = id;
        this.date = date;
        this.result = result;
        this.denomination20000 = den20000;
        this.denomination10000 = den10000;
        this.denomination5000 = den5000;
        this.denomination2000 = den2000;
        this.denomination1000 = den1000;
        this.denomination500 = den500;
        this.denomination200 = den200;
        this.denomination100 = den100;
        this.denomination50 = den50;
        this.denomination20 = den20;
        this.denomination10 = den10;
        this.denomination5 = den5;
        this.denomination3 = den3;
        this.denomination1 = den1;
        this.denomination020 = den020;
        this.denomination010 = den010;
        this.denomination05 = den05;
        this.titleComment = titleComment;
        this.comment = comment;
    }

    /**
     * Compares fields in declaration order and returns false at the first difference; the strings
     * go through Intrinsics.areEqual, which treats two nulls as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Account)) {
            return false;
        }
        Account account = (Account) other;
        if (this.id != account.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, account.date)) {
            return false;
        }
        if (Double.compare(this.result, account.result) != 0) {
            return false;
        }
        if (this.denomination20000 != account.denomination20000) {
            return false;
        }
        if (this.denomination10000 != account.denomination10000) {
            return false;
        }
        if (this.denomination5000 != account.denomination5000) {
            return false;
        }
        if (this.denomination2000 != account.denomination2000) {
            return false;
        }
        if (this.denomination1000 != account.denomination1000) {
            return false;
        }
        if (this.denomination500 != account.denomination500) {
            return false;
        }
        if (this.denomination200 != account.denomination200) {
            return false;
        }
        if (this.denomination100 != account.denomination100) {
            return false;
        }
        if (this.denomination50 != account.denomination50) {
            return false;
        }
        if (this.denomination20 != account.denomination20) {
            return false;
        }
        if (this.denomination10 != account.denomination10) {
            return false;
        }
        if (this.denomination5 != account.denomination5) {
            return false;
        }
        if (this.denomination3 != account.denomination3) {
            return false;
        }
        if (this.denomination1 != account.denomination1) {
            return false;
        }
        if (this.denomination020 != account.denomination020) {
            return false;
        }
        if (this.denomination010 != account.denomination010) {
            return false;
        }
        if (this.denomination05 != account.denomination05) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleComment, account.titleComment)) {
            return false;
        }
        return Intrinsics.areEqual(this.comment, account.comment);
    }

    /**
     * Folds every field that equals compares into a 31-multiplier chain through the
     * DataClassSupport helpers, so equal accounts always hash alike; a field added to equals must
     * also be added here.
     */
    @Override
    public final int hashCode() {
        // Seeds the chain with the id already scaled, e.g. id 5 gives 155 before the date is
        // folded in.
        int hash = Integer.hashCode(this.id) * 31;
        hash = DataClassSupport.hashString(this.date, hash, 31);
        hash = (Double.hashCode(this.result) + hash) * 31;
        hash = DataClassSupport.hashInt(this.denomination20000, hash, 31);
        hash = DataClassSupport.hashInt(this.denomination10000, hash, 31);
        hash = DataClassSupport.hashInt(this.denomination5000, hash, 31);
        hash = DataClassSupport.hashInt(this.denomination2000, hash, 31);
        hash = DataClassSupport.hashInt(this.denomination1000, hash, 31);
        hash = DataClassSupport.hashInt(this.denomination500, hash, 31);
        hash = DataClassSupport.hashInt(this.denomination200, hash, 31);
        hash = DataClassSupport.hashInt(this.denomination100, hash, 31);
        hash = DataClassSupport.hashInt(this.denomination50, hash, 31);
        hash = DataClassSupport.hashInt(this.denomination20, hash, 31);
        hash = DataClassSupport.hashInt(this.denomination10, hash, 31);
        hash = DataClassSupport.hashInt(this.denomination5, hash, 31);
        hash = DataClassSupport.hashInt(this.denomination3, hash, 31);
        hash = DataClassSupport.hashInt(this.denomination1, hash, 31);
        hash = DataClassSupport.hashInt(this.denomination020, hash, 31);
        hash = DataClassSupport.hashInt(this.denomination010, hash, 31);
        hash = DataClassSupport.hashInt(this.denomination05, hash, 31);
        hash = DataClassSupport.hashString(this.titleComment, hash, 31);
        // The last field's hash is added without a further multiply, which closes the chain.
        return this.comment.hashCode() + hash;
    }

    /**
     * Labels use the table's column names (Cuenta, fecha, resultado, den...) rather than the field
     * names, and cover every field.
     */
    @Override
    public final String toString() {
        return "Cuenta(id=" + this.id + ", fecha=" + this.date + ", resultado=" + this.result
                + ", den20000=" + this.denomination20000 + ", den10000=" + this.denomination10000
                + ", den5000=" + this.denomination5000 + ", den2000=" + this.denomination2000
                + ", den1000=" + this.denomination1000 + ", den500=" + this.denomination500
                + ", den200=" + this.denomination200 + ", den100=" + this.denomination100
                + ", den50=" + this.denomination50 + ", den20=" + this.denomination20
                + ", den10=" + this.denomination10 + ", den5=" + this.denomination5
                + ", den3=" + this.denomination3 + ", den1=" + this.denomination1
                + ", den020=" + this.denomination020 + ", den010=" + this.denomination010
                + ", den05=" + this.denomination05 + ", titleComment=" + this.titleComment
                + ", comment=" + this.comment + ")";
    }
}
