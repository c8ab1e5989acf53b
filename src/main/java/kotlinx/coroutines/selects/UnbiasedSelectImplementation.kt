/*
 * Runs a select whose clauses are registered in random order, so that when several clauses are
 * ready at once, none wins merely by being written first. Each clause invocation in the select
 * builder only records its data in clausesToRegister. doSelect then shuffles and registers all of
 * them before handing over to the base class to wait for the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package kotlinx.coroutines.selects

import kotlin.PublishedApi
import kotlin.coroutines.CoroutineContext

@PublishedApi
internal open class UnbiasedSelectImplementation<R>(
    context: CoroutineContext
) : SelectImplementation<R>(context) {

    /**
     * Filled while the builder block runs and emptied once registration has been attempted, so it
     * holds clauses only between building and doSelect.
     */
    private val clausesToRegister = ArrayList<ClauseData>()

    override fun SelectClause0.invoke(block: suspend () -> R) {
        // The cast assumes the clause comes from the library's own implementations; any other
        // SelectClause0 throws ClassCastException here, and the same holds for the two invoke
        // overloads below.
        this as SelectClause0Impl
        // A zero-argument clause carries the PARAM_CLAUSE_0 marker as its parameter, a
        // one-argument clause carries null, and a two-argument clause carries its caller's param.
        clausesToRegister.add(ClauseData(
            clauseObject,
            regFunc,
            processResFunc,
            PARAM_CLAUSE_0,
            block,
            onCancellationConstructor
        ))
    }

    override fun <Q> SelectClause1<Q>.invoke(block: suspend (Q) -> R) {
        this as SelectClause1Impl<*>
        clausesToRegister.add(ClauseData(
            clauseObject,
            regFunc,
            processResFunc,
            null,
            block,
            onCancellationConstructor
        ))
    }

    override fun <P, Q> SelectClause2<P, Q>.invoke(param: P, block: suspend (Q) -> R) {
        this as SelectClause2Impl<*, *>
        clausesToRegister.add(ClauseData(
            clauseObject,
            regFunc,
            processResFunc,
            param,
            block,
            onCancellationConstructor
        ))
    }

    private fun shuffleAndRegisterClauses() {
        try {
            clausesToRegister.shuffle()
            // Called through the base type: the member lives in the library's SelectImplementation.
            val select: SelectImplementation<R> = this
            clausesToRegister.forEach { clauseToRegister ->
                with(select) { clauseToRegister.register() }
            }
        } finally {
            // Clearing in finally empties the list even when a registration throws.
            clausesToRegister.clear()
        }
    }

    @PublishedApi
    internal override suspend fun doSelect(): R {
        // Registration has to finish before super.doSelect runs, since the base select works only
        // with clauses already registered.
        shuffleAndRegisterClauses()
        return super.doSelect()
    }

}
