/*
 * Keeps recent TransactionRecords in one shared instance, filters their URLs before storing them,
 * and notifies a listener with each stored record's JSON. configure swaps in a collection of the
 * configured size while keeping existing entries, and toJson passes each stored non-null JSON
 * string to l between F() and E().
 */
package io.bugtags.agent.transaction;

import com.bugtags.library.obfuscated.ch;
import com.bugtags.library.obfuscated.ci;
import com.bugtags.library.obfuscated.d;
import com.bugtags.library.obfuscated.l;
import com.bugtags.library.obfuscated.n;

import io.bugtags.agent.AgentConfiguration;

import java.io.IOException;
import java.io.StringWriter;

public class TransactionStore implements ch {


    private AgentConfiguration config;
    /**
     * Created with a size of 20; configure replaces it only when the configured maximum differs
     * from 20.
     */
    private d<TransactionRecord> transactions = new d<TransactionRecord>(20);

    private ci listener;
    private String urlFilter;


    /* package */
    static class InstanceHolder {

        /**
         * Built by JVM class initialization on the first getInstance call.
         */
        private static final TransactionStore INSTANCE = new TransactionStore();

        private InstanceHolder() {
        }
    }


    public static TransactionStore getInstance() {
        return TransactionStore.InstanceHolder.INSTANCE;
    }


    public void setListener(ci listener) {
        this.listener = listener;
    }

    private TransactionStore() {
    }

    public void configure(AgentConfiguration config) {

        this.config = config;
        this.urlFilter = config.getUrlFilter();
        if (config.getMaxTransactionCount() != 20) {
            d<TransactionRecord> old = transactions;
            transactions = new d<TransactionRecord>(config.getMaxTransactionCount());

            if (old.size() > 0) {
                // Existing records are copied into the new collection before the old one is
                // cleared.
                transactions.addAll(old);
                old.clear();
            }
        }

    }

    public void add(TransactionRecord transactionRecord) {
    	String url = transactionRecord.getUrl();
    	n.d("url:", url);
    	if (url != null) {
    		String patterns = ".*bugtags[.](com|io).*";
    		if (url.matches(patterns))
    			return;
    		
    		if (this.urlFilter != null && !url.matches(this.urlFilter))
    			return;
    	}
    	
        transactions.add(transactionRecord);
        notifyListener(transactionRecord);
    }


    @Override
    public int type() {
        return 5;
    }

    public void clear() {
        transactions.clear();
    }

    public String toJson() {
        StringWriter jsonString = new StringWriter();
        l jw = new l(jsonString);


        try {
            jw.F();
            for (TransactionRecord t : transactions) {
                if (t.getJson() != null) {
                    jw.f(t.getJson());
                }
            }
            jw.E();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonString.toString();
    }

    public void onFlush() {
    }

    public void notifyListener(TransactionRecord transaction) {
        if (listener != null) {
            try {
                // A listener exception is printed and swallowed, so add still returns normally.
                listener.a(this, transaction.getJson());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
