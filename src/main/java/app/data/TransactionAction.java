package app.data;

import j9.l_2;

public final class TransactionAction implements l_2 {
    public final int kind;
    public final MixDao dao;
    public final Alarm entity;

    public TransactionAction(MixDao mixDao, Alarm alarm, int i) {
        this.kind = i;
        this.dao = mixDao;
        this.entity = alarm;
    }

    @Override // j9.l_2
    public final Object invoke(Object obj) {
        c2.a_2 transaction = (c2.a_2) obj;
        // Kind 0 updates, kind 1 deletes, any other value inserts and returns what the insert
        // adapter yields.
        switch (this.kind) {
            case 0:
                this.dao.updateAdapter.D(transaction, this.entity);
                break;
            case 1:
                this.dao.deleteAdapter.D(transaction, this.entity);
                break;
            default:
                return this.dao.insertAdapter.G(transaction, this.entity);
        }
        // Update and delete return the shared x8.l_2.a value instead of a result.
        return x8.l_2.a;
    }
}
